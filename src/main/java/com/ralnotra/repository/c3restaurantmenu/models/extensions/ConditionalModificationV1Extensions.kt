package com.ralnotra.repository.c3restaurantmenu.models.extensions
