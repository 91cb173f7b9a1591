package app.gmal.mop.mcd.restaurantcatalog
