package app.train

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.train.SchoolInfo

/**
 * 学校列表项内容
 * 渲染单个学校项目，并绑定点击事件
 *
 * 由LazyColumn调用，为每个列表项渲染内容
 *
 * @param schools 学校列表
 * @param viewModel 传给点击处理器的对象
 */
class SchoolListItemContent(
    private val schools: List<*>,  // 学校列表
    private val viewModel: NavHostController
) {
    /**
     * 渲染指定索引的学校项目
     *
     * @param index 项在列表中的索引
     *
     * 该函数用于渲染单个学校项：
     * 1. 获取指定索引的学校数据
     * 2. 使用SchoolDetailReporter创建点击处理器
     * 3. 调用showSchoolInfoCard渲染卡片UI
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // 获取学校数据
        val school = schools[index] as SchoolInfo
        // 创建点击处理器，当用户点击卡片时调用
        val schoolDetailReporter = SchoolDetailReporter(viewModel, school)
        // 调用UI显示函数
        showSchoolInfoCard(
            school = school,
            onClick = schoolDetailReporter
        )
    }
}
