/*
 * Key function that uses the item's position as its key and ignores the item itself.
 */
package app.train

import com.velbetia.keeper.api.bean.train.MyTrainInfo

object TrainInfoKeySelector : Function2<Int, MyTrainInfo, Int> {
    override fun invoke(index: Int, item: MyTrainInfo): Int {
        return index
    }
}
