package mb
