/*
 * Builds one job-listing card from a PositionInfo by driving the composer passed to invoke step by
 * step. The card is a column of rows: a header with job type, salary and currency, one text per
 * filter tag, a divider, a company row with a fixed icon and an optional delete icon, and a footer
 * with advantage text and a time. Every row repeats the same fixed sequence of composer calls. The
 * showDelete flag decides both whether the delete icon appears and which timestamp is shown. Card
 * clicks reach onItemClick, and delete-icon clicks go through PositionDeleteAction to
 * onDeleteClick.
 */
package app.job.ui

import app.theme.regularWeight
import app.theme.dividerColor
import app.theme.primaryText
import app.theme.salaryColor
import app.theme.secondaryText
import com.velbetia.keeper.R
import com.velbetia.keeper.api.bean.job.PositionInfo

class JobPositionCard(val onItemClick: (PositionInfo) -> Unit, val jobInfo: PositionInfo, val showDelete: Boolean, val onDeleteClick: (Int) -> Unit) : (q0.j_2, Int) -> Unit {
    override fun invoke(composer: q0.j_2, changed: Int) {
        // The body is skipped only when changed masked with 0xb equals 2 and composer.t() returns
        // true; then just composer.w() runs. For example, changed = 6 gives 6 and 0xb = 2, so the
        // result depends on composer.t(), while changed = 3 gives 3 and the card is always built.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val companion = androidx.compose.ui.d_2.a_2.b
            // The lambda captures jobInfo, so onItemClick always receives this card's own
            // PositionInfo.
            val cardModifier = androidx.compose.foundation.d_2.d(companion, false, {
                onItemClick(jobInfo)
            }, 7)
            // The value 11 is reused in the header, tag, company and footer modifiers and for the
            // divider, so changing it moves all of them together.
            val cardPadding = 11f
            val columnModifier = androidx.compose.foundation.layout.e_2.k(cardModifier, 0f, 0f, 0f, cardPadding, 7)
            val verticalArrangement = y.d_2.e

            // Card body column
            composer.e(-483455358)
            val columnPolicy = y.o_2.a(verticalArrangement, c1.b_2.a_2.m, composer)
            composer.e(-1323940314)
            val columnHash = composer.D()
            val columnLocals = composer.z()
            val constructor = x1.e_2.a_2.b_5
            val columnContent = v1.r_2.b(columnModifier)
            // When composer.v() is not a q0.d_2, c0.r_2.X() is called before composer.s(); every
            // row below repeats this same guard.
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(constructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = x1.e_2.a_2.f
            c0.r_2.k0(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x1.e_2.a_2.e_4
            c0.r_2.k0(composer, columnLocals, setLocals)
            val setCompositeKeyHash = x1.e_2.a_2.g
            // androidx.activity.c0_2.i runs when composer.m() is true or composer.f() no longer
            // equals the hash read earlier from composer.D(); each row repeats this check with its
            // own hash.
            if (composer.m() || composer.f() != columnHash) {
                androidx.activity.c0_2.i(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            a0.q0_2.f(0, columnContent, q0.t2_2<Any?>(composer), composer, 2058660585)

            // Header row: job type and salary
            val mediumSpace = 14f
            val smallSpace = 13f
            val headerModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.e_2.j(companion, cardPadding, mediumSpace, cardPadding, smallSpace)
                ), i1.v_2.i
            )
            val centerVertically = c1.b_2.a_2.k
            composer.e(693286680)
            val start = y.d_2.a
            val headerPolicy = y.s1_2.a(start, centerVertically, composer)
            composer.e(-1323940314)
            val headerHash = composer.D()
            val headerLocals = composer.z()
            val headerContent = v1.r_2.b(headerModifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(constructor)
            } else {
                composer.A()
            }
            // This call takes the same policy, setter, locals and setter arguments that the column
            // passes to two separate c0.r_2.k0 calls, and its Boolean result joins the hash
            // comparison.
            if (androidx.appcompat.widget.r0_2.i(composer, headerPolicy, setMeasurePolicy, composer, headerLocals, setLocals) || composer.f() != headerHash) {
                androidx.activity.c0_2.i(headerHash, composer, headerHash, setCompositeKeyHash)
            }
            a0.q0_2.f(0, headerContent, q0.t2_2<Any?>(composer), composer, 2058660585)
            val rowScope = y.u1_2.a
            // A null jobType becomes an empty string. The rowScope.a(companion, 1.0f, true)
            // modifier below has the same form used for the advantage text and for the delete-row
            // spacer.
            val jobTypeText = jobInfo.jobType ?: ""
            val titleModifier = rowScope.a(companion, 1.0f, true)
            val typographyLocal = o0.i4_2.a_5
            val titleStyle = (composer.u(typographyLocal) as o0.h4_2).h
            val titleWeight = k2.q_2.h
            o0.e4_2.b(jobTypeText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777210, primaryText(composer.u(o0.c0_2.a_5) as o0.b0_2), 0L, 0L, 0L, null, titleStyle, null, titleWeight, null,
                    null), composer, 0, 0, 65532)
            // salary2 is passed as is, without the empty-string default given to jobType and
            // salaryCurrency. The salary and currency texts share salaryColor and weight k2.q_2.f.
            val salary = jobInfo.salary2
            val salaryStyle = (composer.u(typographyLocal) as o0.h4_2).h
            val salaryWeight = k2.q_2.f
            val salaryTextColor = salaryColor
            o0.e4_2.b(salary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777210, salaryTextColor, 0L, 0L, 0L, null, salaryStyle, null, salaryWeight, null, null), composer, 0, 0, 65534)
            val currencyText = jobInfo.salaryCurrency ?: ""
            val currencyModifier = androidx.compose.foundation.layout.d_2.c(companion, 0.0f, 0f, 1)
            val currencyStyle = (composer.u(typographyLocal) as o0.h4_2).h
            o0.e4_2.b(currencyText, currencyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777208, salaryTextColor, q1.c_2.B(12), 0L, 0L, null, currencyStyle, null, salaryWeight, null, null), composer, 48, 0, 65532)
            // Ends the header row before the tag row begins; the tag and company rows end the same
            // way.
            androidx.activity.i_2.h(composer)

            // Filter tags row
            val tagsModifier = androidx.compose.foundation.layout.e_2.k(companion, cardPadding, 0f, 0f, 0f, 14)
            composer.e(693286680)
            val tagsPolicy = y.s1_2.a(start, c1.b_2.a_2.j, composer)
            composer.e(-1323940314)
            val tagsHash = composer.D()
            val tagsLocals = composer.z()
            val tagsContent = v1.r_2.b(tagsModifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(constructor)
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, tagsPolicy, setMeasurePolicy, composer, tagsLocals, setLocals) || composer.f() != tagsHash) {
                androidx.activity.c0_2.i(tagsHash, composer, tagsHash, setCompositeKeyHash)
            }
            tagsContent.f(q0.t2_2<Any?>(composer), composer, 0)
            composer.e(2058660585)
            // Emits one text per filterList entry, in list order. A null entry shows as an empty
            // tag, and an empty list leaves the row with no children. Every tag reads its colors
            // from the same o0.c0_2.a_5 local.
            for (filter in jobInfo.filterList) {
                val tag = filter ?: ""
                val tagSpace = 8f
                val tagOuterModifier = androidx.compose.foundation.layout.e_2.k(companion, 0f, 0f, tagSpace, 0f, 11)
                val tagColorsLocal = o0.c0_2.a_5
                val tagModifier = androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.c_2.b(tagOuterModifier, (composer.u(tagColorsLocal) as o0.b0_2).j, g0.f_2.a(3)),
                    tagSpace, 3.5f
                )
                val tagStyle = (composer.u(o0.i4_2.a_5) as o0.h4_2).n
                val tagTextStyle = f2.c0_2.a(0, 16777214, (composer.u(tagColorsLocal) as o0.b0_2).f, 0L, 0L, 0L, null, tagStyle, null, null, null,
                    null)
                o0.e4_2.b(tag, tagModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tagTextStyle, composer, 0, 0,
                    65532)
            }
            androidx.activity.i_2.h(composer)
            val colorsLocal = o0.c0_2.a_5
            // The line color comes from dividerColor applied to the colors read through
            // o0.c0_2.a_5. It is passed with 1.5f to o0.j0_2.a, between the tag row and the
            // company row.
            val lineColor = dividerColor(composer.u(colorsLocal) as o0.b0_2)
            o0.j0_2.a(androidx.compose.foundation.layout.e_2.g(companion, cardPadding), 1.5f, lineColor, composer, 54, 0)

            // Company row with optional delete icon
            val companyRowModifier = androidx.compose.foundation.layout.e_2.k(companion, cardPadding, 0f, 0f, 0f, 14)
            composer.e(693286680)
            val companyStart = y.d_2.a
            val companyPolicy = y.s1_2.a(companyStart, centerVertically, composer)
            composer.e(-1323940314)
            val companyHash = composer.D()
            val companyLocals = composer.z()
            val companyConstructor = x1.e_2.a_2.b_5
            val companyContent = v1.r_2.b(companyRowModifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(companyConstructor)
            } else {
                composer.A()
            }
            val setCompanyPolicy = x1.e_2.a_2.f
            c0.r_2.k0(composer, companyPolicy, setCompanyPolicy)
            val setCompanyLocals = x1.e_2.a_2.e_4
            c0.r_2.k0(composer, companyLocals, setCompanyLocals)
            val setCompanyHash = x1.e_2.a_2.g
            if (composer.m() || composer.f() != companyHash) {
                androidx.activity.c0_2.i(companyHash, composer, companyHash, setCompanyHash)
            }
            companyContent.f(q0.t2_2<Any?>(composer), composer, 0)
            composer.e(2058660585)
            val companyName = jobInfo.companyName ?: ""
            val companyNameModifier = androidx.compose.foundation.layout.e_2.k(companion, 0f, 0f, 4f, 0f, 11)
            val bodyTypographyLocal = o0.i4_2.a_5
            val companyStyle = (composer.u(bodyTypographyLocal) as o0.h4_2).n
            o0.e4_2.b(companyName, companyNameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777214, primaryText(composer.u(colorsLocal) as o0.b0_2), 0L, 0L, 0L, null, companyStyle, null, null, null, null),
                composer, 48, 0, 65532)
            // The VIP icon is emitted on every card, whatever showDelete is, with an empty content
            // description.
            u.p0_2.a(c2.c_2.a(R.mipmap.ic_mine_vip_01, composer), "",
                androidx.compose.foundation.layout.f_2.m(companion, mediumSpace), null, null, 0.0f, null, composer, 440, 120)
            // showDelete is read once and used twice: here it adds the spacer and delete icon, and
            // in the footer it chooses collectTime over lastDeliverTime.
            val deletable = showDelete
            if (deletable) {
                jf.g0_2.c(rowScope.a(companion, 1.0f, true), composer)
                val deleteIcon = c2.c_2.a(R.mipmap.ic_post_del, composer)
                val deleteModifier = androidx.compose.foundation.layout.f_2.n(
                    androidx.compose.foundation.layout.e_2.k(companion, 0f, 0f, smallSpace, 0f, 11), mediumSpace, 15f
                )
                // The delete handler is a PositionDeleteAction built from this card's jobInfo and
                // onDeleteClick. It goes through androidx.compose.foundation.d_2.d, the same call
                // that wraps the card's onItemClick lambda.
                u.p0_2.a(deleteIcon, "", androidx.compose.foundation.d_2.d(deleteModifier, false, PositionDeleteAction(jobInfo, onDeleteClick), 7), null, null, 0.0f,
                    null, composer, 56, 120)
            }
            androidx.activity.i_2.h(composer)

            // Footer row: advantages and time
            val footerModifier = androidx.compose.foundation.layout.e_2.k(companion, cardPadding, cardPadding, cardPadding, 0f, 8)
            // The footer passes the row's start values 693286680 and -1323940314 to
            // androidx.activity.b_2.i rather than to composer.e. It also reuses the company row's
            // constructor and setters.
            val footerPolicy = androidx.activity.b_2.i(composer, 693286680, companyStart, centerVertically, composer, -1323940314)
            val footerHash = composer.D()
            val footerLocals = composer.z()
            val footerContent = v1.r_2.b(footerModifier)
            if (composer.v() !is q0.d_2) {
                c0.r_2.X()
            }
            composer.s()
            if (composer.m()) {
                composer.x(companyConstructor)
            } else {
                composer.A()
            }
            if (androidx.appcompat.widget.r0_2.i(composer, footerPolicy, setCompanyPolicy, composer, footerLocals, setCompanyLocals) || composer.f() != footerHash) {
                androidx.activity.c0_2.i(footerHash, composer, footerHash, setCompanyHash)
            }
            footerContent.f(q0.t2_2<Any?>(composer), composer, 0)
            composer.e(2058660585)
            val advantageTagShow = jobInfo.advantageTagShow
            val advantageModifier = rowScope.a(companion, 1.0f, true)
            val advantageStyle = (composer.u(bodyTypographyLocal) as o0.h4_2).n
            val hintColor = secondaryText(composer.u(colorsLocal) as o0.b0_2)
            val hintWeight = regularWeight
            o0.e4_2.b(advantageTagShow, advantageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777210, hintColor, 0L, 0L, 0L, null, advantageStyle, null, hintWeight, null, null), composer, 0, 0, 65532)
            // With showDelete true the footer shows collectTime; otherwise it shows
            // lastDeliverTime. If the chosen field is null, the other field is not used in its
            // place.
            val collectTime = if (deletable) {
                jobInfo.collectTime
            } else {
                jobInfo.lastDeliverTime
            }
            // A null time gives an empty string; otherwise the time and the string "T" are passed
            // to hf.o_2.R0.
            val timeText = if (collectTime != null) hf.o_2.R0(collectTime, "T") else ""
            val timeStyle = (composer.u(bodyTypographyLocal) as o0.h4_2).n
            o0.e4_2.b(timeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f2.c0_2.a(0, 16777210, secondaryText(composer.u(colorsLocal) as o0.b0_2), 0L, 0L, 0L, null, timeStyle, null, hintWeight, null, null),
                composer, 0, 0, 65534)
            // This is the card's last call. It follows the footer directly, without the
            // androidx.activity.i_2.h call that ends the other rows.
            androidx.activity.c0_2.l(composer)
        }
    }
}
