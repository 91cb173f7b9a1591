package app.gmal.mop.mcd.order
