package app.gmal.mop.akamai
