package com.ralnotra.repository.authentication.models
