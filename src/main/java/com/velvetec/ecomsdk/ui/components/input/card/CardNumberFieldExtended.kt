/*
 * Renders a card-number input built on BasicTextField with an outlined decoration, keeping the
 * typed digits, the detected card brand and its icon in remembered Compose state. Each edit keeps
 * only digits, re-detects the brand while four or fewer digits are present, and calls onComplete
 * when the entry reaches the brand's length and passes CardUtils.isValidCardNumber. When the
 * card.io classes load, a camera button launches a scanner whose result fills the same state.
 * Focus changes set an InputFieldState whose error flag shows a message below the field, and the
 * field scrolls into view while it is focused and the keyboard is showing.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.foundation.shape.RoundedCornerShape

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.ui.theme.Typography
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp

import io.card.payment.CreditCard

/**
 * Callers own focusRequester, so they can move focus here from outside. onCardScanned gets the
 * scan result unchanged, including null, before the field updates its own state.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@SuppressLint("ModifierParameter")
@Composable
internal fun CardNumberFieldExtended(
    modifier: Modifier = Modifier,
    initialValue: String = "",
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onCardScanned: (CreditCard?) -> Unit,
    sideEffect: (() -> Unit)? = null,
) {

    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    val isImeVisible = WindowInsets.isImeVisible

    // Keying on both values restarts the effect whenever either changes, so the field scrolls into
    // view whether focus or the keyboard arrives second.
    LaunchedEffect(isImeVisible, isFocused) {
        if (isImeVisible && isFocused) {
            bringIntoViewRequester.bringIntoView()
        }
    }

    // Keyed on Unit, sideEffect runs once when the field enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        sideEffect?.invoke()
    }

    // remember reads initialValue only on the first composition, so later changes to that argument
    // do not reset the field.
    var cardNumber by remember { mutableStateOf(initialValue) }

    // The brand supplies cardLength, which caps accepted input, and it selects the visual
    // transformation.
    var cardBrand by remember { mutableStateOf(CardUtils.getCardBrand(initialValue)) }

    // Branches below update the icon id only when a new one exists, so during the 500 ms exit
    // animation the previous brand's icon stays drawn instead of going blank.
    val cardBrandIconId = remember { mutableStateOf<Int?>(CardUtils.getCardBrandIconId(cardBrand)) }
    val showCardBrandIcon = remember { mutableStateOf(cardBrandIconId.value != null) }

    // Starts as an empty Unfocused state even when initialValue is not empty, so no error shows
    // until the first loss of focus computes one.
    var inputFieldState by remember {
        mutableStateOf<InputFieldState>(
            InputFieldState.Unfocused(
                isEmpty = true,
            )
        )
    }

    // Holds the field's height in dp, refreshed on every placement.
    val heightDp = remember { mutableStateOf(0) }

    val scanLauncher =
        rememberLauncherForActivityResult(
            contract = ScanActivityContract
        ) { creditCard ->
            onCardScanned(creditCard)
            // A null scan result clears the field.
            cardNumber = creditCard?.cardNumber ?: ""
            // Brand and icon are refreshed only for scans longer than two characters; a shorter or
            // empty result hides the icon but leaves the previous brand and its length cap in
            // place.
            if (cardNumber.length > 2) {
                cardBrand = CardUtils.getCardBrand(cardNumber)

                val cardBrandIcon = CardUtils.getCardBrandIconId(cardBrand)

                if (cardBrandIcon != null) {
                    cardBrandIconId.value = cardBrandIcon
                    showCardBrandIcon.value = true
                } else {
                    showCardBrandIcon.value = false
                }
            } else {
                showCardBrandIcon.value = false
            }
            // Setting Focused replaces any earlier Unfocused error state, so the error flag is
            // recomputed on the next loss of focus.
            inputFieldState = InputFieldState.Focused
        }

    // The style is read from the SDK's global app style on each recomposition and supplies the
    // text, border and error colours used below.
    val style = VelvetecSDK.getAppStyle().editTextStyleAdditional

    val textStyle = TextStyle(
        color = Color(style.textColor),
        fontSize = style.sizeTextFont.sp,
        fontFamily = FontFamily(Font(style.textFont))
    )

    // Recomputed whenever cardBrand changes, so the displayed grouping follows the detected brand
    // while the stored value stays digits only.
    val cardNumberVisualTransformation = CardUtils.getCardNumberVisualTransformation(cardBrand)

    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .then(modifier)
        , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(modifier = Modifier.fillMaxWidth()) {
            BasicTextField(
                value = cardNumber,
                onValueChange = {
                    if(it.length <= cardBrand.cardLength) {
                        // Spaces and any other non-digits are dropped, so both the stored value
                        // and onValueChange see digits only.
                        cardNumber = it.filter { char -> char.isDigit() }
                        onValueChange(cardNumber)
                    }

                    if (cardNumber.length <= 4) {
                        // Only the first four digits drive brand detection; past that the brand,
                        // and with it cardLength, stays fixed until the user deletes back to four
                        // or fewer digits.
                        cardBrand = CardUtils.getCardBrand(cardNumber)

                        val cardBrandIcon = CardUtils.getCardBrandIconId(cardBrand)
                        if (cardBrandIcon != null) {
                            cardBrandIconId.value = cardBrandIcon
                            showCardBrandIcon.value = true
                        } else {
                            showCardBrandIcon.value = false
                        }
                    }

                    if (it.length == cardBrand.cardLength) {
                        // Raw length is compared with the brand's length after any re-detection
                        // above, and onComplete fires on every edit that lands on a full, valid
                        // number, not only the first.
                        if (CardUtils.isValidCardNumber(cardNumber)) {
                            onComplete()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // toDp converts the measured pixel height.
                        heightDp.value = it.size.height.toDp()
                    }
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged { focusState ->
                        inputFieldState = if (focusState.isFocused) {
                            InputFieldState.Focused
                        } else {
                            // An empty field is never an error; a non-empty invalid one is, so
                            // leaving "4111" gives isError true while leaving "" gives false.
                            val isInputFieldEmpty = cardNumber.isEmpty()
                            InputFieldState.Unfocused(
                                isEmpty = isInputFieldEmpty,
                                isError = !(CardUtils.isValidCardNumber(cardNumber) || isInputFieldEmpty)
                            )
                        }
                    },
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = cardNumberVisualTransformation,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDefaults.DecorationBox(
                        value = cardNumber,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = cardNumberVisualTransformation,
                        interactionSource = interactionSource,
                        isError = false,
                        label = { Text(text = stringResource(R.string.card_input_field_label)) },
                        placeholder = null,
                        leadingIcon = {
                            this@Column.AnimatedVisibility(
                                visible = showCardBrandIcon.value,
                                enter = expandHorizontally(
                                    animationSpec = tween(500),
                                    expandFrom = Alignment.End
                                ),
                                exit = shrinkHorizontally(
                                    animationSpec = tween(500),
                                    shrinkTowards = Alignment.End
                                )
                            ) {
                                cardBrandIcon(cardBrandIconId)
                            }
                        },
                        trailingIcon = {
                            if (hasCardIo()) {
                                // ScanActivityContract takes Unit as input; its CreditCard result
                                // is handled by the scanLauncher callback above.
                                IconButton(
                                    onClick = {
                                        scanLauncher.launch(Unit)
                                    },
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_camera),
                                        contentDescription = null
                                    )
                                }
                            } else {
                                IconButton(
                                    onClick = {

                                    },
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_camera_disabled),
                                        contentDescription = null
                                    )
                                }
                            }
                        },
                        prefix = null,
                        suffix = null,
                        supportingText = null,
                        contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                        container = {
                            OutlinedTextFieldDefaults.ContainerBox(
                                enabled = true,
                                isError = false,
                                interactionSource = interactionSource,
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedBorderColor = Color(style.focusedBorderColor),
                                    unfocusedBorderColor = Color(style.unfocusedBorderColor)
                                ),
                                shape = RoundedCornerShape(style.sizeRoundedCornerShape),
                                focusedBorderThickness = style.sizeFocusedBorderThickness.dp,
                                unfocusedBorderThickness = style.sizeUnfocusedBorderThickness.dp
                            )
                        }
                    )
                }
            )
        }

        // The message follows the state's isError, which only the focus-loss branch sets, so it
        // appears after the user leaves an invalid non-empty number.
        AnimatedVisibility(
            visible = inputFieldState.isError(),
            content = {
                Text(
                    stringResource(R.string.card_invalid),
                    style = Typography.bodySmall.copy(color = Color(style.errorBorderColor)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 4.dp)
                )
            }
        )
    }
}

/**
 * Looks up both card.io classes by name so the library stays optional at runtime; a missing class
 * yields false and the camera button shows the disabled icon. Only ClassNotFoundException is
 * caught, and the check repeats each time the trailing icon composes.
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
