package app.train
