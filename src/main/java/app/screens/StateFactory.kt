package app.screens

/**
 * Factory that always yields a fresh r2.f_2 built from 0, so callers never share one instance.
 */
object StateFactory : () -> r2.f_2 {
    override fun invoke(): r2.f_2 = r2.f_2(0)
}
