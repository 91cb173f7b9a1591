package com.ralnotra.mds.delegates
