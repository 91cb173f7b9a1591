package com.ralnotra.lib.networking.models
