package com.ralnotra.mds.address.editornative
