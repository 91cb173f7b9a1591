package app.gmal.mop
