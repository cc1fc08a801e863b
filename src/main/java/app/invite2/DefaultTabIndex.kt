package app.invite2

/** 邀请记录的分页数 */
object DefaultTabIndex : () -> Int { override fun invoke(): Int { return 2 } }
