package com.ralnotra.ordering.viewmodel
