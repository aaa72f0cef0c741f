// Stand-in for the Velvetec payment SDK's type scale (the SDK is not served).
package com.velvetec.ecomsdk.ui.theme

import androidx.compose.material3.Typography

val Typography = Typography()
