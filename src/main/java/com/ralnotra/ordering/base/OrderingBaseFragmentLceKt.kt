package com.ralnotra.ordering.base
