// Stand-in for the Velvetec payment SDK's hint text (the SDK is not served).
package com.velvetec.ecomsdk.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun HintText(modifier: Modifier = Modifier, text: String, textSize: Float) {
    Text(text = text, modifier = modifier, fontSize = textSize.sp, color = Color.Gray)
}
