package app.job.ui

import android.content.Context
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.user.ResumeInfo

/**
 * Composable body for the resume avatar: a fixed 50-unit box holding an image loaded from the
 * resume head, with a role-based placeholder.
 */
class ResumeHeadAvatar(val isStudent: Boolean, val resumeInfo: ResumeInfo) : (q0.j_2, Int) -> Unit {
    override fun invoke(composer: q0.j_2, changed: Int) {
        // Skips the body when the changed bits say nothing changed and the composer allows
        // skipping; then the previous output is kept.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            val fill = androidx.compose.foundation.layout.f_2.b
            val avatarSize = 50f
            val boxModifier = androidx.compose.foundation.layout.f_2.p(fill, avatarSize)
            val measurePolicy = androidx.activity.c0_2.h(composer, 733328855, c1.b_2.a_2.e, false, composer, -1323940314)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val constructor = x1.e_2.a_2.b_5
            val content = v1.r_2.b(boxModifier)
            // The node must be inserted under the expected applier type; anything else fails here
            // before any node is created.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            // On first composition the node is created with the constructor; on recomposition the
            // existing node is reused.
            if (composer.m()) {
                composer.x(constructor)
            } else {
                composer.A()
            }
            c0.r_2.k0(composer, measurePolicy, x1.e_2.a_2.f)
            c0.r_2.k0(composer, localMap, x1.e_2.a_2.e_4)
            val setCompositeKeyHash = x1.e_2.a_2.g
            // The composite key hash is written only when inserting or when it differs from the
            // stored value, avoiding redundant updates.
            if (composer.m() || composer.f() != compositeKeyHash) {
                androidx.activity.c0_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            content.f(q0.t2_2<Any?>(composer), composer, 0)
            composer.e(2058660585)
            val builder = z5.h_2.a_2(composer.u(androidx.compose.ui.platform.b_2.b_5) as Context)
            val student = isStudent
            // Placeholder and fallback both pick the student image when isStudent is true and the
            // other image otherwise.
            builder.d(if (student) R.mipmap.img_photo_default_stu else R.mipmap.img_photo_default_shiper)
            builder.c(if (!student) R.mipmap.img_photo_default_shiper else R.mipmap.img_photo_default_stu)
            // The resume head is the image source; the placeholder above shows while it loads.
            builder.c = resumeInfo.resumeHead
            q5.p.a(builder.a(), "", c0.r_2.G(androidx.compose.foundation.layout.f_2.m(companion, avatarSize), g0.f_2.a), null, composer, 56, 4088)
            androidx.activity.i_2.h(composer)
        }
    }
}
