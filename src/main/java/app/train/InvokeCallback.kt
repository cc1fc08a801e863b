package app.train

// 转发调用给传入的回调
fun invokeCallback(callback: () -> Unit): () -> Unit = { callback() }
