/*
 * Renders a card-number input with a floating hint, an animated brand logo, an optional card-scan
 * button, an underline and an error message. Digits come from typing or from a scan result and are
 * kept in local state. Each change with more than two digits derives the brand again, and the
 * brand sets the allowed length, the display formatting and the logo. Focus changes move the hint
 * between states. On losing focus, a non-empty number that fails validation is marked as an error.
 * The caller gets each accepted value through onValueChange, onComplete while the number
 * validates, and the raw scan result through onCardScanned.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.ui.components.HintText
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.components.util.getHintOffset
import com.velvetec.ecomsdk.ui.components.util.getHintSize
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp
import io.card.payment.CreditCard

@Composable
internal fun CardNumberField(
    modifier: Modifier = Modifier,
    value: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onCardScanned: (CreditCard?) -> Unit,
    sideEffect: (() -> Unit)? = null,
) {
    // Used by the effect below to scroll the text field into view; it is attached to the field
    // through its modifier chain.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val interactionSource = remember { MutableInteractionSource() }
    // Driven by the same interaction source passed to BasicTextField, so it reflects the field's
    // own focus.
    val isFocused by interactionSource.collectIsFocusedAsState()

    val keyboardVisible = WindowInsets.isImeVisible

    // Keyed on both values so it runs again when the keyboard opens after focus arrives, or when
    // focus arrives with the keyboard already open. It scrolls only when both are true, which
    // stops the keyboard from covering the field.
    LaunchedEffect(keyboardVisible, isFocused) {
        if (keyboardVisible && isFocused) {
            bringIntoViewRequester.bringIntoView()
        }
    }

    // The Unit key runs sideEffect once, when the field first enters composition, and not on later
    // recompositions.
    LaunchedEffect(Unit) { sideEffect?.invoke() }

    // The value parameter is read only on first composition; later changes to it do not reset the
    // number held here.
    var cardNumber by remember { mutableStateOf(value) }
    var cardBrand by remember { mutableStateOf(CardUtils.getCardBrand(value)) }
    var iconResourceId by remember { mutableStateOf<Int?>(CardUtils.getCardBrandIconId(cardBrand)) }
    // Passed to CardBrandLogo as isVisible. It starts true only if the initial value already maps
    // to a brand icon.
    var showScanButton by remember { mutableStateOf(iconResourceId != null) }
    var inputFieldState by remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }
    // Height in dp, written by onGloballyPositioned. It stays 0 until the first layout pass, so
    // the first hint offset is computed against a zero height.
    val textFieldHeight = remember { mutableStateOf(0) }
    getHintSize(inputFieldState)
    val hintOffset = getHintOffset(inputFieldState, textFieldHeight.value.toFloat())

    // A null scan result clears the number and hides the logo. The state is then set to Focused so
    // the hint stays raised over the scanned digits, even though field focus is not requested
    // here.
    val launcher = rememberLauncherForActivityResult(ScanActivityContract,
        onResult = {
            onCardScanned(it)
            cardNumber = it?.cardNumber ?: ""
            if (cardNumber.length > 2) {
                cardBrand = CardUtils.getCardBrand(cardNumber)
                val iconId = CardUtils.getCardBrandIconId(cardBrand)
                if (iconId != null) {
                    // When the brand has no icon, iconResourceId keeps its last value, so the logo
                    // that is being hidden still has an image to animate out.
                    iconResourceId = iconId
                    showScanButton = true
                } else {
                    showScanButton = false
                }
            } else {
                showScanButton = false
            }
            inputFieldState = InputFieldState.Focused
        })

    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            HintText(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .offset(x = hintOffset.x.dp, y = hintOffset.y.dp),
                text = stringResource(R.string.payment_card_number_hint),
                textSize = 14f,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CardBrandLogo(iconId = iconResourceId, isVisible = showScanButton)

                // Input is taken in two ways. For a brand with cardLength 16, any text of up to 16
                // characters is taken with its non-digits removed. A text of exactly 19
                // characters, such as a pasted number with three spaces, is taken if removing the
                // spaces leaves 16 or fewer characters. Any other longer text is ignored and the
                // number stays as it was.
                BasicTextField(
                    value = cardNumber,
                    onValueChange = {
                        if (it.length <= cardBrand.cardLength) {
                            cardNumber = it.filter { c -> c.isDigit() }
                            onValueChange(cardNumber)
                        }
                        if (it.length == cardBrand.cardLength + 3) {
                            val spaceless = it.replace(" ", "")
                            if (spaceless.length <= cardBrand.cardLength) {
                                cardNumber = spaceless.filter { c -> c.isDigit() }
                                onValueChange(cardNumber)
                            }
                        }
                        if (cardNumber.length > 2) {
                            cardBrand = CardUtils.getCardBrand(cardNumber)
                            val iconId = CardUtils.getCardBrandIconId(cardBrand)
                            if (iconId != null) {
                                iconResourceId = iconId
                                showScanButton = true
                            } else {
                                showScanButton = false
                            }
                        } else {
                            showScanButton = false
                        }

                        if (CardUtils.isValidCardNumber(cardNumber)) {
                            onComplete()
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 14.dp)
                        .onGloballyPositioned { textFieldHeight.value = it.size.height.toDp() }
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged { focusState ->
                            val isEmpty = cardNumber.isEmpty()

                            // The error flag is set only when focus is lost. An empty field is
                            // never flagged, and Focused clears any earlier error.
                            inputFieldState = if (focusState.isFocused) {
                                InputFieldState.Focused
                            } else {
                                InputFieldState.Unfocused(
                                    isEmpty = isEmpty,
                                    isError = !CardUtils.isValidCardNumber(cardNumber) && !isEmpty
                                )
                            }
                        },
                    textStyle = TextStyle(
                        color = Color(VelvetecSDK.appStyle.editTextStyle.textColor),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(VelvetecSDK.appStyle.editTextStyle.textFont))
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = CardUtils.getCardNumberVisualTransformation(cardBrand),
                    interactionSource = interactionSource
                )
                // The scan button appears only when the card.io classes can be found at runtime.
                // This is checked on each recomposition.
                if (hasCardIo()) {
                    IconButton(
                        onClick = { launcher.launch(Unit) },
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_card_scan),
                                contentDescription = null,
                                tint = Color(VelvetecSDK.appStyle.editTextStyle.textColor)
                            )
                        }
                    )
                }
            }
        }
        // The underline color follows inputFieldState, so it changes with focus and error.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(inputFieldState.indicatorColor)
        )

        // The message is shown only while the state reports an error, which in this file is set
        // only on focus loss.
        AnimatedVisibility(
            visible = inputFieldState.isError,
        ) {
            Text(
                text = stringResource(R.string.payment_card_number_invalid_format),
                color = Color(inputFieldState.indicatorColor),
                style = LocalTextStyle.current,
            )
        }
    }
}

/**
 * Uses reflection to check that both card.io classes are on the classpath. A
 * ClassNotFoundException for either one returns false instead of failing.
 */
private fun hasCardIo(): Boolean {
    return try {
        Class.forName("io.card.payment.CardIOActivity")
        Class.forName("io.card.payment.CreditCard")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/**
 * Slides the logo in from, and out toward, the end edge over 500 ms. A null iconId shows nothing
 * inside the animated container, even when isVisible is true.
 */
@Composable
internal fun CardBrandLogo(iconId: Int?, isVisible: Boolean) {
    AnimatedVisibility(
        visible = isVisible,
        enter = expandHorizontally(
            animationSpec = tween(500),
            expandFrom = Alignment.End,
        ),
        exit = shrinkHorizontally(
            animationSpec = tween(500),
            shrinkTowards = Alignment.End,
        ),
    ) {
        iconId?.let {
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
}
