/*
 * A Compose text field for entering a card number. It keeps only the digits in remembered state
 * and derives the card brand, the brand icon and the display formatting from them through
 * CardUtils. It reports each accepted edit, and each valid number, to the caller. A trailing
 * button appears when the card.io classes can be loaded; it launches a scan, and the scanned
 * number replaces the field's content. Focus events set the border style and the error state that
 * controls the message under the field. The field scrolls into view when it has focus while the
 * keyboard is open.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.R
import com.velvetec.ecomsdk.ui.components.state.InputFieldState
import com.velvetec.ecomsdk.util.CardUtils
import com.velvetec.ecomsdk.util.toDp

import io.card.payment.CreditCard

/**
 * Композейбл поле ввода номера карты с сапортом сканирования карты через камеру
 * @param focusRequester для установки надмодификатор фокуса для поля ввода
 * @param modifier для установки модификатора
 * @param sideEffect для установки side эффекта для поля ввода
 * @param options для установки параметров ввода для поля ввода
 * @param actions для установки действий ввода для поля ввода
 * @param onValueChange для установки обратного вызова для поля ввода
 * @param onComplete для установки обратного вызова для поля ввода
 *
 * */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun CardNumberFieldExtended1(
    modifier: Modifier = Modifier,
    autofilledCardNumber: String = "",
    focusRequester: FocusRequester,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onComplete: () -> Unit,
    onCardScanned: (CreditCard?) -> Unit,
    sideEffect: (() -> Unit)? = null
) {
    // This requester is attached to the text field through bringIntoViewRequester, which lets the
    // effect below scroll that field into view.
    val focusBringIntoViewRequester = remember { BringIntoViewRequester() }
    val fieldFocusInteractionSource = remember { MutableInteractionSource() }
    val interactionSourceState = fieldFocusInteractionSource.collectIsFocusedAsState()
    val imeVisible = WindowInsets.isImeVisible
    // The effect is keyed on both IME visibility and focus, so it restarts whenever either one
    // flips, and it scrolls only when both are true. For example, if the field gains focus before
    // the keyboard appears, the scroll happens once imeVisible turns true.
    LaunchedEffect(key1 = imeVisible, key2 = interactionSourceState.value) {
        if (imeVisible && interactionSourceState.value) {
            focusBringIntoViewRequester.bringIntoView()
        }
    }

    // Runs sideEffect once when the field enters composition; because the key never changes, a
    // different lambda passed on a later recomposition is not invoked.
    LaunchedEffect(Unit) {
        sideEffect?.invoke()
    }

    // Seeded only on first composition, with the brand of the autofilled number. Later changes to
    // autofilledCardNumber are ignored.
    var cardNum by remember { mutableStateOf(autofilledCardNumber) }
    var cardBrand by remember { mutableStateOf(CardUtils.getCardBrand(autofilledCardNumber)) }
    // Null when CardUtils has no icon for the brand; brandIconShow therefore starts true only if
    // the autofilled number yields an icon.
    var brandIcon: Int? by remember { mutableStateOf<Int?>(CardUtils.getCardBrandIconId(cardBrand)) }
    var brandIconShow by remember { mutableStateOf(brandIcon != null) }
    // Starts unfocused with the first argument true; onFocusChanged and the scan callback replace
    // it, and its isError property drives the message under the field.
    var fieldState: InputFieldState by remember { mutableStateOf<InputFieldState>(InputFieldState.Unfocused(true)) }
    var labelWidth by remember { mutableStateOf(0) }
    // Holds the result of the most recent onFocusChanged event and selects the border's thickness
    // and colour.
    var isFocused by remember { mutableStateOf(false) }

    // onCardScanned receives the raw result before any state changes. A null card becomes an empty
    // number, and a number of two digits or fewer hides the icon without changing the brand.
    val scanCardLauncher = rememberLauncherForActivityResult(contract = ScanActivityContract) { card ->
        onCardScanned.invoke(card)
        cardNum = card?.cardNumber.orEmpty()
        if (cardNum.length > 2) {
            cardBrand = CardUtils.getCardBrand(cardNum)
            val iconId = CardUtils.getCardBrandIconId(cardBrand)
            // When no icon exists, the previous brandIcon is kept and only hidden, so the
            // shrinking exit animation still has an image to draw.
            if (iconId != null) {
                brandIcon = iconId
                brandIconShow = true
            } else {
                brandIconShow = false
            }
        } else {
            brandIconShow = false
        }
        // Setting Focused clears any error message without moving focus; the next focus change
        // recomputes the state from cardNum.
        fieldState = InputFieldState.Focused
    }

    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .then(modifier)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            TextField(
                value = cardNum,
                onValueChange = { value ->
                    if (value.length <= cardBrand.cardLength) {
                        // Raw input up to the brand's length is accepted and reduced to digits;
                        // for a 16-digit brand, a typed "4111a" of length 5 is stored as "4111".
                        // Longer input fails this check and leaves cardNum as it was.
                        cardNum = value.filter { it.isDigit() }
                        onValueChange(cardNum)
                    }
                    // Formatted input: card digits plus three separating spaces
                    if (value.length == cardBrand.cardLength + 3) {
                        // For a 16-digit brand, a 19-character value made of four groups of four
                        // digits separated by single spaces strips to 16 digits and is accepted.
                        // If the stripped value is still longer than 16, cardNum is unchanged.
                        val stripped = value.replace(" ", "")
                        if (stripped.length <= cardBrand.cardLength) {
                            cardNum = stripped.filter { it.isDigit() }
                            onValueChange(cardNum)
                        }
                    }
                    if (cardNum.length > 2) {
                        // The brand is re-derived only once more than two digits are present, and
                        // with it the accepted length and the visual transformation. With fewer
                        // digits the brand keeps its previous value and only the icon is hidden.
                        cardBrand = CardUtils.getCardBrand(cardNum)
                        val iconId = CardUtils.getCardBrandIconId(cardBrand)
                        if (iconId != null) {
                            brandIcon = iconId
                            brandIconShow = true
                        } else {
                            brandIconShow = false
                        }
                    } else {
                        brandIconShow = false
                    }
                    if (CardUtils.isValidCardNumber(cardNum)) {
                        // Called after every edit when the stored number passes CardUtils
                        // validation, even if that edit was rejected and the number did not
                        // change, so it can fire more than once.
                        onComplete()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        labelWidth = it.size.height.toDp()
                    }
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(focusBringIntoViewRequester)
                    .onFocusChanged {
                        // The new state is computed from cardNum at the moment focus changes.
                        // Gaining focus always clears the error. On losing focus, the second
                        // argument is true only for a non-empty number that fails validation, so
                        // an empty field is never flagged this way.
                        isFocused = it.isFocused
                        val isEmpty = cardNum.isEmpty()
                        fieldState = if (it.isFocused) {
                            InputFieldState.Focused
                        } else {
                            InputFieldState.Unfocused(
                                isEmpty,
                                !CardUtils.isValidCardNumber(cardNum) && !isEmpty
                            )
                        }
                    }
                    .border(
                        BorderStroke(
                            if (isFocused) {
                                // The thickness and colour come from the SDK style and switch on
                                // isFocused, which onFocusChanged above updates.
                                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeFocusedBorderThickness.dp
                            } else {
                                VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeUnfocusedBorderThickness.dp
                            },
                            if (isFocused) {
                                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.focusedBorderColor)
                            } else {
                                Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.unfocusedBorderColor)
                            }
                        ),
                        RoundedCornerShape(VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeRoundedCornerShape)
                    ),
                textStyle = TextStyle(
                    color = Color(VelvetecSDK.getAppStyle().editTextStyleAdditional.textColor),
                    fontSize = VelvetecSDK.getAppStyle().editTextStyleAdditional.sizeTextFont.sp,
                    fontFamily = FontFamily(Font(VelvetecSDK.getAppStyle().editTextStyleAdditional.textFont))
                ),
                label = {
                    Text(text = stringResource(id = R.string.card_number))
                },
                leadingIcon = {
                    this@Column.AnimatedVisibility(
                        visible = brandIconShow,
                        enter = expandHorizontally(animationSpec = tween(500), expandFrom = Alignment.End),
                        exit = shrinkHorizontally(animationSpec = tween(500), shrinkTowards = Alignment.End)
                    ) {
                        // If no icon has ever been found, brandIcon stays null and the animated
                        // container draws nothing.
                        brandIcon?.let { iconId ->
                            Image(painter = painterResource(id = iconId), contentDescription = null)
                        }
                    }
                },
                trailingIcon = {
                    if (hasCardIo()) {
                        // The scan screen opens through ScanActivityContract with a Unit input;
                        // its result arrives in scanCardLauncher's callback.
                        IconButton(onClick = { scanCardLauncher.launch(Unit) }) {
                            Icon(painter = painterResource(id = R.drawable.ic_scan_card), contentDescription = null)
                        }
                    } else {
                        // Without card.io, an empty button with no action is drawn in the trailing
                        // slot instead of the scan button.
                        IconButton(onClick = {}) {}
                    }
                },
                visualTransformation = CardUtils.getCardNumberVisualTransformation(cardBrand),
                keyboardOptions = options,
                keyboardActions = actions,
                interactionSource = fieldFocusInteractionSource,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
        // The invalid-number message appears and disappears with fieldState.isError, which changes
        // only on focus changes and after a scan, not while typing.
        AnimatedVisibility(visible = fieldState.isError) {
            Text(text = stringResource(id = R.string.card_number_invalid), color = Color.Red)
        }
    }
}

// Scanning is offered only when the card.io library is on the classpath
private fun hasCardIo(): Boolean {
    // Both classes must load, and a ClassNotFoundException for either one returns false. The
    // trailing icon calls this each time that slot composes, so the lookup is repeated rather than
    // cached.
    return try {
        Class.forName("io.card.payment.CardIOActivity")
        Class.forName("io.card.payment.CreditCard")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
