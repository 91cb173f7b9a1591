package com.ralnotra.compose.feature.privacyanddata
