@file:JvmName("RoomFlow")

package loader

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The flow the DAOs return (room-ktx's createFlow is not on the class path): runs the query once
 * on collection and again each time Room reports one of tableNames changed.
 */
fun <R> createRoomFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
    val invalidated = Channel<Unit>(Channel.CONFLATED)
    val observer = object : InvalidationTracker.Observer(tableNames) {
        override fun onInvalidated(tables: Set<String>) {
            invalidated.trySend(Unit)
        }
    }
    // Queued before the observer is added, so collection runs the query once at the start. With
    // CONFLATED, changes arriving during a query merge into one rerun.
    invalidated.trySend(Unit)
    db.invalidationTracker.addObserver(observer)
    try {
        for (signal in invalidated) {
            emit(callable.call())
        }
    } finally {
        // Runs on cancel or failure, so a stopped collector leaves no observer behind.
        db.invalidationTracker.removeObserver(observer)
    }
}.flowOn(Dispatchers.IO)
