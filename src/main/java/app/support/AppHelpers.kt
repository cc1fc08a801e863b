/*
 * Gathers unrelated helpers behind one object: array copying in the style of Collection.toArray,
 * Compose remember helpers, two floats packed into one Long for offsets, animation state builders
 * driven by bit masks, cursor movement by grapheme, and callbacks for image decoding, graph walks
 * and sorted-set creation. The Compose helpers must run during composition and open and close
 * their replaceable groups in matching pairs, since the Composer finds remembered values by their
 * position in the group. The only shared mutable state touched outside the object's own fields is
 * DescriptorCounter, read and written only while holding its lock.
 */
package app.support

import android.content.Context
import android.os.SystemClock
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.compose.ui.Modifier
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiProcessor
import androidx.lifecycle.u_2
import animation.AnimationState
import animation.AnimationVector1D
import animation.ComplexDouble
import animation.Converters
import arrays.ArrayStore
import collections.CollectionHelpers
import common.Helpers
import database.Database
import database.QueryFlowBlock
import decode.DescriptorCounter
import decode.HardwareBitmapPolicy
import emoji.EmojiSpan
import factory.ObjectFactory
import flow.BlockFlow
import functions.Fn1
import functions.Fn2
import geometry.Offset
import gestures.DefaultScrollableState
import gestures.DeltaForwarder
import gestures.Orientation
import gestures.ScrollableState
import graph.Dfs
import imagesize.ImageDimension
import imagesize.ImageSize
import interaction.InteractionCollector
import interaction.InteractionSource
import lazylayout.BeyondBoundsInfo
import lazylayout.BeyondBoundsModifier
import lazylayout.BeyondBoundsState
import lazylist.ListLayoutResult
import runtime.Composer
import runtime.Effects
import runtime.MutableState
import service.ServiceHandle
import types.TypeNode
import unit.IntSizes
import unit.LayoutDirection
import util.ContainerHelpers
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlin.math.sqrt

object AppHelpers : HardwareBitmapPolicy, ObjectFactory<Any>, Dfs.Neighbors<TypeNode>, ServiceHandle {

    /**
     * Both arrays are replaced with fresh ones of length i, so any earlier contents are dropped
     * rather than copied.
     */
    fun allocateArrays(b: ArrayStore, i: Int) {
        b.hashes = IntArray(i)
        b.values = arrayOfNulls<Any>(i)
    }

    override fun isActive(): Boolean = true

    override fun shutdown() {}

    /**
     * Returns the boundary after index, or BreakIterator.DONE (-1) when the fallback finds none.
     */
    fun nextGraphemeBoundary(i: Int, s: String): Int = graphemeBoundary(i, s, true)
    fun previousGraphemeBoundary(i: Int, s: String): Int = graphemeBoundary(i, s, false)

    /** Shared EmojiCompat-with-fallback logic for cursor movement. */
    private fun graphemeBoundary(index: Int, s: String, forward: Boolean): Int {
        // Load state 1 means the emoji metadata finished loading.
        val emoji2 = if (EmojiCompat.isConfigured()) EmojiCompat.get()?.takeIf { it.loadState == 1 } else null
        val emojiResult = emoji2?.let { inst ->
            val probe = if (forward) index else maxOf(0, index - 1)
            val length = s.length
            // A probe outside the string yields -1, which sends control to the BreakIterator
            // fallback.
            if (probe !in 0 until length) return@let -1
            // If this index is already inside an EmojiSpan, shortcut immediately.
            val chars: CharSequence = s
            if (chars is Spanned) {
                val spans = chars.getSpans(probe, probe + 1, EmojiSpan::class.java)
                if (spans.isNotEmpty()) {
                    return@let if (forward) chars.getSpanEnd(spans[0]) else chars.getSpanStart(spans[0])
                }
            }
            // Only a window of 16 chars on each side of the probe is scanned; for probe 3 in a
            // 50-char string that is 0 until 19.
            val start = maxOf(0, probe - 16)
            val end = minOf(length, probe + 16)
            // The forward and backward cases read different fields of the lookup result.
            val r = inst.e.b.process(s, start, end, Int.MAX_VALUE, true, EmojiProcessor.EmojiProcessLookupCallback(probe))
            if (forward) r.c else r.b
        }
        // Both null (no usable EmojiCompat) and -1 (no boundary found) fall through to the
        // fallback.
        if (emojiResult != null && emojiResult != -1) return emojiResult
        return BreakIterator.getCharacterInstance().let { it.setText(s); if (forward) it.following(index) else it.preceding(index) }
    }

    @JvmField
    var rsaPublicKey: String = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /** Bits of [mask] select defaults: 2 for the velocity, 4 and 8 for the two time stamps. */
    fun createFloatAnimationState(
        start: Float,
        initialVelocity: Float,
        mask: Int
    ): AnimationState<Float, AnimationVector1D> {
        // For example mask 6 keeps nothing of the velocity argument only if bit 2 is set; with
        // mask 6 the velocity stays initialVelocity while the frame time is Long.MIN_VALUE and the
        // finish time is 0.
        val velocity = if (mask and 2 != 0) 0.0f else initialVelocity
        val lastFrameTimeNanos = if (mask and 4 != 0) Long.MIN_VALUE else 0L
        val finishedTimeNanos = if (mask and 8 != 0) Long.MIN_VALUE else 0L
        // The new state is never marked as running.
        return AnimationState(
            Converters.floatConverter,
            start,
            AnimationVector1D(velocity),
            lastFrameTimeNanos,
            finishedTimeNanos,
            false
        )
    }

    override fun createSortedSet(): Any {
        // Natural ordering is used, so inserted elements must be mutually Comparable or the set
        // throws ClassCastException.
        return TreeSet<kotlin.Any?>()
    }

    /**
     * Returns a fresh list of each parent after unwrap, in the order the parents iterate.
     */
    override fun neighbors(node: TypeNode): Iterable<TypeNode> {
        @Suppress("UNCHECKED_CAST")
        val parents = node.parents() as Iterable<TypeNode>
        // The list is presized from the helper's size estimate, which only affects capacity.
        val list = ArrayList<TypeNode>(CollectionHelpers.sizeOrDefault(parents))
        for (parent in parents) {
            list.add(parent.unwrap())
        }
        return list
    }

    fun packFloatsA(v1: Float, v2: Float): Long {
        val v1Bits = v1.toRawBits().toLong()
        val v2Bits = v2.toRawBits().toLong()
        // v1 fills the upper 32 bits; v2 is masked because toLong sign-extends, so -1.0f with raw
        // bits 0xBF800000 would otherwise set all upper bits.
        return v1Bits shl 32 or (v2Bits and 0xFFFFFFFF)
    }

    fun packFloatsB(v1: Float, v2: Float): Long {
        val v1Bits = v1.toRawBits().toLong()
        val v2Bits = v2.toRawBits().toLong()
        return v1Bits shl 32 or (v2Bits and 0xFFFFFFFF)
    }

    fun packFloatsC(v1: Float, v2: Float): Long {
        val v1Bits = v1.toRawBits().toLong()
        val v2Bits = v2.toRawBits().toLong()
        return v1Bits shl 32 or (v2Bits and 0xFFFFFFFF)
    }

    @Synchronized
    fun storeUmidToken(context: Context?, token: String?) {
        // The token is written only when context is non-null and both checks on u_2 are false; the
        // method is synchronized so two writers cannot interleave.
        if (!u_2.m("xxxwww_v2") && !u_2.m("umidtk") && context != null) {
            try {
                // Encoding uses a key from Helpers, and the encoded value is saved under the
                // "umidtk" entry of the map.
                val encoded = Helpers.encodeToken(Helpers.tokenKey(), token)
                val map = HashMap<String, String>()
                map["umidtk"] = encoded
                TokenStore.save(context, "xxxwww_v2", map)
            } catch (e: Throwable) {
                // Storing the token is best effort.
            }
        }
    }

    /**
     * The scroll state is created once per call site, while latestDelta is refreshed on each
     * recomposition, so a new consumeDelta lambda takes effect without rebuilding the state.
     */
    fun rememberScrollState(consumeDelta: Fn1<*, *>, composer: Composer): ScrollableState {
        composer.startReplaceableGroup(-180460798)
        val latestDelta = Helpers.rememberUpdatedState(consumeDelta, composer)
        composer.startReplaceableGroup(-492369756)
        var position = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet at this slot, as on the first composition.
        if (position === Composer.Empty) {
            val p = DeltaForwarder(latestDelta)
            position = DefaultScrollableState(p)
            composer.updateRememberedValue(position)
        }
        composer.endReplaceableGroup()
        val state = position as ScrollableState
        composer.endReplaceableGroup()
        return state
    }

    /**
     * Follows the Collection.toArray(T[]) contract: fills os when it is large enough, otherwise
     * builds a new array with the same runtime component type.
     */
    fun copyToArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // If collection is empty, it's safe to return the input array with the first element
            // nulled out.
            if (os.size > 0) {
                os[0] = null
            }
            return os
        }
        val it = collection.iterator()
        // Size and iterator are both checked because the collection may shrink between the two
        // calls.
        if (!it.hasNext()) {
            // If collection is empty, it's safe to return the input array with the first element
            // nulled out.
            if (os.size > 0) {
                os[0] = null
            }
            return os
        }
        @Suppress("UNCHECKED_CAST")
        var r = if (size <= os.size) {
            os
        } else {
            // Reflection keeps the element type, so a String[] input gives a String[] result
            // rather than Object[].
            java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            // Write the next value, we know at least one more exists.
            r[i] = it.next()
            val nextIndex = i + 1
            if (nextIndex >= r.size) {
                // Ran out of space in the output array.
                if (!it.hasNext()) {
                    // Done copying; the array is exactly full.
                    return r
                }

                // Grow by about half, capped near the largest possible array size.
                var newSize = (nextIndex * 3 + 1) ushr 1
                // A result not larger than nextIndex means the multiply overflowed, so the size is
                // capped or, if already at the cap, allocation fails.
                if (newSize <= nextIndex) {
                    if (nextIndex >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                r = Arrays.copyOf(r, newSize)
            } else if (!it.hasNext()) {
                // We've reached the end of the collection. If the collection was shorter than the
                // input array, null out the rest.
                if (r !== os) {
                    return Arrays.copyOf(r, nextIndex)
                } else {
                    // nextIndex is below os.size here, so one null marks the end for callers, as
                    // the toArray contract asks.
                    os[nextIndex] = null
                    return os
                }
            }
            i = nextIndex
        }
    }

    fun toArrayOrEmpty(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty input returns the shared EMPTY_ARRAY instead of allocating.
        if (size == 0) return EMPTY_ARRAY
        val it = collection.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY
        // Starts at the reported size and grows or trims if the iterator gives more or fewer
        // elements.
        var r = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            // Write the next value, we know at least one more exists.
            r[i] = it.next()
            val nextIndex = i + 1
            if (nextIndex >= r.size) {
                // Ran out of space in the output array.
                if (!it.hasNext()) {
                    // Done copying; the array is exactly full.
                    break
                }

                // Grow by about half, capped near the largest possible array size.
                var newSize = (nextIndex * 3 + 1) ushr 1
                if (newSize <= nextIndex) {
                    if (nextIndex >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                r = Arrays.copyOf(r, newSize)
            } else if (!it.hasNext()) {
                // We've reached the end of the collection; trim the array to what was copied.
                r = Arrays.copyOf(r, nextIndex)
                break
            }
            i = nextIndex
        }

        return r
    }

    /**
     * Returns true only when both sides exceed 100 px; a dimension that is not Pixels counts as
     * Int.MAX_VALUE, so 150 px by any non-pixel height is true, while 200 by 50 is false.
     */
    override fun hasLongBounds(h: ImageSize): Boolean {
        val a = h.width
        val aCast = if (a is ImageDimension.Pixels) a.px else Int.MAX_VALUE
        if (aCast > 100) {
            val b = h.height
            val bCast = if (b is ImageDimension.Pixels) b.px else Int.MAX_VALUE
            if (bCast > 100) {
                return true
            }
        }
        return false
    }

    override fun shouldRefreshLimit(): Boolean {
        synchronized(DescriptorCounter.lock) {
            // Post-increment yields the old count, so a recount happens on the 31st call after a
            // reset, unless 30 seconds pass first.
            val count = DescriptorCounter.decodeCount++
            // Recount the open descriptors every 30 decodes or every 30 seconds.
            if (count >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckMillis + 30000) {
                DescriptorCounter.decodeCount = 0
                DescriptorCounter.lastCheckMillis = SystemClock.uptimeMillis()
                // A null listing counts as zero open descriptors and so reports room to spare.
                val length = DescriptorCounter.fdDirectory.list()?.size ?: 0
                // Fewer than 800 open descriptors counts as free; between recounts the cached flag
                // is returned.
                DescriptorCounter.hasFreeDescriptors = length < 800
            }
            return DescriptorCounter.hasFreeDescriptors
        }
    }

    /**
     * Interpolates x and y separately with fraction v and packs the result with x in the upper
     * bits.
     */
    fun lerpPacked(a: Long, b: Long, v: Float): Long {
        val ax = Offset.x(a)
        val ay = Offset.y(a)
        val bx = Offset.x(b)
        val by = Offset.y(b)
        return packFloatsC(Helpers.lerp(ax, bx, v), Helpers.lerp(ay, by, v))
    }

    /**
     * Compares against the sentinel Offset.Unspecified, so any other bit pattern counts as
     * specified.
     */
    fun isSpecified(l: Long): Boolean = l != Offset.Unspecified

    /**
     * Returns false if either component is infinite or NaN.
     */
    fun isFiniteSize(long: Long): Boolean {
        val offsetX = Offset.x(long)
        if (offsetX.isInfinite() || offsetX.isNaN()) return false
        val offsetY = Offset.y(long)
        if (offsetY.isInfinite() || offsetY.isNaN()) return false
        return true
    }

    fun setHintFromParent(
        view: View,
        info: EditorInfo,
        ic: InputConnection?,
    ) {
        // Acts only when an input connection exists and no hint is set yet, so an explicit hint is
        // never overwritten.
        if (ic == null || info.hintText != null) return
        var v = view.parent
        // The walk ends at the first parent that is not a View, such as the hierarchy root,
        // leaving hintText unchanged.
        while (v is View) {
            // The nearest ancestor with a hint wins.
            if (v is WithHint) {
                info.hintText = v.hint
                return
            }
            v = v.parent
        }
    }

    /**
     * Looks up the entry whose hash is i and whose value equals o, with the same result convention
     * as binarySearch.
     */
    fun indexOfValue(b: ArrayStore, o: Any?, i: Int): Int {
        val size = b.size
        if (size == 0) return -1
        val index =
            try {
                // b.hashes must be sorted ascending over its first size entries.
                ContainerHelpers.binarySearch(b.hashes, b.size, i)
            } catch (e: IndexOutOfBoundsException) {
                // The arrays changed while they were being searched.
                throw ConcurrentModificationException()
            }
        if (index < 0) return index
        if (o == b.values[index]) return index
        // Several entries may share a hash, so the search scans forward then backward through the
        // run of equal hashes.
        var end = index + 1
        while (end < size && b.hashes[end] == i) {
            if (o == b.values[end]) return end
            end++
        }
        var curIndex = index
        while (--curIndex >= 0 && b.hashes[curIndex] == i) {
            if (o == b.values[curIndex]) return curIndex
        }
        // No match yields the inverted index just past the run; for hashes [3,5,5,7] and i 5 that
        // is 3.inv() = -4.
        return end.inv()
    }

    fun createRoomFlow(db: Database, ss: Array<String>, fn: Callable<*>): BlockFlow<*> =
        BlockFlow(QueryFlowBlock(false, db, ss, fn, null))

    /**
     * The state starts false and is remembered once; the collector is rebuilt when the source or
     * state changes.
     */
    fun rememberBooleanState(interactionSource: InteractionSource, composer: Composer, changed: Int): MutableState<Boolean> {
        composer.startReplaceableGroup(-1692965168)
        composer.startReplaceableGroup(-492369756)
        var remembered: Any? = composer.rememberedValue()
        val empty: Any? = Composer.Empty
        if (remembered === empty) {
            remembered = Helpers.mutableStateOf(false)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val state = remembered as MutableState<Boolean>
        composer.startReplaceableGroup(727844388)
        // Non-short-circuit or makes both changed calls run every time, which keeps the Composer's
        // slot reads in the same order.
        val invalid: Boolean = composer.changed(interactionSource) or composer.changed(state)
        var effect: Any? = composer.rememberedValue()
        if (invalid || effect === empty) {
            effect = InteractionCollector(interactionSource, state, null)
            composer.updateRememberedValue(effect)
        }

        composer.endReplaceableGroup()
        // The launched effect is keyed on interactionSource, so switching sources restarts
        // collection.
        Effects.launchedEffect(interactionSource, effect as Fn2<*, *, *>, composer)
        composer.endReplaceableGroup()
        return state
    }

    /** Bits of [mask] keep the state's own values: 1 value, 2 velocity, 4 and 8 time stamps, 16 running flag. */
    fun copyFloatAnimationState(
        state: AnimationState<Float, AnimationVector1D>,
        value: Float,
        velocity: Float,
        mask: Int,
    ): AnimationState<Float, AnimationVector1D> {
        // Example: mask 3 keeps the old value and velocity, sets both time stamps to 0 and
        // isRunning to false.
        val newValue = if (mask and 1 != 0) (state.value as Number).toFloat() else value
        val newVelocity = if (mask and 2 != 0) (state.velocityVector as AnimationVector1D).value else velocity
        val lastFrameTimeNanos = if (mask and 4 != 0) state.lastFrameTimeNanos else 0L
        val finishedTimeNanos = if (mask and 8 != 0) state.finishedTimeNanos else 0L
        val isRunning = if (mask and 0x10 != 0) state.isRunning else false
        // The type converter always comes from the old state.
        return AnimationState(
            state.typeConverter,
            newValue,
            AnimationVector1D(newVelocity),
            lastFrameTimeNanos,
            finishedTimeNanos,
            isRunning
        )
    }

    fun beyondBoundsModifier(
        modifier: Modifier,
        state: BeyondBoundsState,
        beyondBoundsInfo: BeyondBoundsInfo,
        reverseLayout: Boolean,
        layoutDirection: LayoutDirection,
        orientation: Orientation,
        active: Boolean,
        composer: Composer,
    ): Modifier {
        // The outer group is opened even when inactive so the group structure stays balanced.
        composer.startReplaceableGroup(1331498025)
        var result = modifier
        if (active) {
            val keys = arrayOf<Any?>(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation)
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            // Every key is passed to changed on each pass, since or does not short-circuit.
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var cached = composer.rememberedValue()
            if (invalid || cached === Composer.Empty) {
                cached = BeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation)
                composer.updateRememberedValue(cached)
            }
            composer.endReplaceableGroup()
            // Inactive calls return the input modifier unchanged.
            result = result.then(cached as Modifier)
        }
        composer.endReplaceableGroup()
        return result
    }

    /** Size of the laid out content along [orientation]; the width sits in the upper 32 bits. */
    fun mainAxisSize(layoutResult: ListLayoutResult, orientation: Orientation): Int {
        // For example, a packed size of width 400 and height 800 gives 800 for Vertical and 400
        // for Horizontal.
        return if (orientation == Orientation.Vertical) {
            IntSizes.height(layoutResult.size)
        } else {
            (layoutResult.size shr 32).toInt()
        }
    }

    fun sqrtComplex(x: Double): ComplexDouble {
        // Negative input yields a purely imaginary result, so -4 gives (0, 2) and 9 gives (3, 0);
        // NaN goes to the real branch.
        return if (x < 0.0) ComplexDouble(0.0, sqrt(abs(x))) else ComplexDouble(sqrt(x), 0.0)
    }
}
