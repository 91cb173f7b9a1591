package com.ralnotra.core.errors
