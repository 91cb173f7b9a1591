package com.ralnotra.payment.fragment
