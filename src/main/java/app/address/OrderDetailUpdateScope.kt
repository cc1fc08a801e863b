package app.address
