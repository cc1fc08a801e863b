package app.exam

import android.content.Context
import app.exam.viewmodel.SecondViewModel
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.tkn.CurriculumKind
import o0.e4_2
import o0.h4_2
import o0.i4_2
import q0.t2_2

/**
 * Renders one curriculum row in a lazy list: cover image, then name, clickable as a whole.
 */
class CurriculumItemContent2(
    private val curriculumList: List<CurriculumKind.Curriculum>,
    private val viewModel: x4.m0_2,
    private val chapterViewModel: SecondViewModel
) : Function4<z.b_2, Int, q0.j_2, Int, Unit> {
    override fun invoke(
        scope: z.b_2,
        index: Int,
        composer: q0.j_2,
        it: Int
    ) {
        // If bits 0x70 are clear, the caller did not say whether index changed, so it is compared
        // here: 32 means changed, 16 means the same.
        val flag =
            if ((it and 0x70) == 0) it or (if (composer.i(index)) 32 else 16) else it
        // Skips when the masked bits show no change and the composer can skip.
        if ((flag and 721) == 144 && composer.t()) {
            composer.w()
        } else {
            // Throws if index is outside curriculumList; the builder passes its size as the count,
            // so valid indices stay in range.
            val curriculum = curriculumList[index]
            val modifierMissed =
                androidx.compose.ui.d_2.a_2.b
            // Full-width row, 100 tall, with background and a click handler bound to this
            // curriculum.
            val modifier =
                androidx.compose.foundation.d_2.d(
                    androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.c_2.c(
                                modifierMissed,
                                i1.v_2.f
                            ), 100f
                        )
                    ), false,
                    CurriculumClickAction(viewModel, curriculum, chapterViewModel),
                    7
                )
            val verticalAlignment =
                c1.b_2.a_2.j
            composer.e(693286680)
            val targetValue = y.s1_2.a(
                y.d_2.a,
                verticalAlignment, composer,
            )
            composer.e(-1323940314)
            val intValue =
                composer.D()
            val pendingQueue =
                composer.z()
            val nodeConstructor = x1.e_2.a_2.b_5
            // This local hides the viewModel property; below this line it is the layout's modifier
            // content, not the navigation view model.
            val viewModel =
                v1.r_2.b(modifier)
            val composer2 = composer
            // The applier must be the expected node type; otherwise an exception is thrown.
            if (!(composer2.v() is q0.d_2)) {
                c0.r_2.X()
                throw NullPointerException()
            } else {
                composer2.s()
                // While inserting, a new node is created; otherwise the existing one is reused.
                if (composer2.m()) {
                    composer2.x(nodeConstructor)
                } else {
                    composer2.A()
                }
                c0.r_2.k0(
                    composer,
                    targetValue,
                    x1.e_2.a_2.f,
                )
                c0.r_2.k0(
                    composer,
                    pendingQueue,
                    x1.e_2.a_2.e_4,
                )
                val compositeKeyHashSetter =
                    x1.e_2.a_2.g
                // The composite key hash is written only on insert or when the stored value
                // differs.
                if (composer2.m() ||
                    (composer.f() != intValue)
                ) {
                    androidx.activity.c0_2.i(
                        intValue,
                        composer,
                        intValue,
                        compositeKeyHashSetter,
                    )
                }
                viewModel.f(
                    t2_2(composer),
                    composer,
                    0,
                )
                composer.e(2058660585)
                val currentContext = composer.u(androidx.compose.ui.platform.b_2.b_5) as Context
                // Builds an image request for imgUrl with an error placeholder that shows when
                // loading fails.
                val newImageRequest =
                    z5.h_2.a_2(currentContext)
                    newImageRequest.c = curriculum.imgUrl
                    newImageRequest.c(R.mipmap.ic_img_error)
                val imageRequest =
                    newImageRequest.a()
                var newTextStyle = curriculum.imgUrl
                // A 40-size image with 20 padding on both axes, clipped by the theme shape.
                var newModifier =
                    androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.f_2.p(
                            androidx.compose.foundation.layout.f_2.s(
                                androidx.compose.foundation.layout.e_2.h(
                                    modifierMissed, 20.0f, 20.0f
                                )
                            ), 40f
                        ), ob.e_2.b(
                            composer2.u(o0.c0_2.a_5) as o0.b0_2
                        )
                    )
                q5.p.a(
                    imageRequest,
                    newTextStyle,
                    newModifier,
                    v1.f_2.a_2.a,
                    composer,
                    1572872,
                    4024,
                )
                newTextStyle = curriculum.name
                // Name text gets top 20 and end 20 padding; mask 9 leaves start and bottom at
                // default.
                newModifier =
                    androidx.compose.foundation.layout.e_2.k(
                        modifierMissed,
                        0.0f,
                        20.0f, 20.0f, 0.0f,
                        9,
                    )
                val textStyle =
                    (composer2.u(i4_2.a_5) as h4_2).k
                val currentColorValue =
                    (composer2.u(o0.c0_2.a_5) as o0.b0_2).o
                // Limited to two lines with overflow mode 3.
                e4_2.b(
                    newTextStyle,
                    newModifier,
                    currentColorValue,
                    0L, null, null, null,
                    0L, null, null,
                    0L, 2, false, 3, 0,
                    null,
                    textStyle,
                    composer2,
                    48, 3120, 55288,
                )
                // Closes the groups opened above; it must pair with the earlier start calls.
                androidx.activity.i_2.h(composer2)

            }
        }
    }

}
