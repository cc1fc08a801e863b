package app.invite2

/** 分页的键：直接使用页码 */
object UnboxInt : (Any?) -> Int { override fun invoke(it: Any?): Int = (it as Number).toInt() }
