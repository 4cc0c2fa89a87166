package guard

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** Runs a block only while its host (activity or fragment with a view) is still alive. */
object ActivityGuard {
    fun run(owner: LifecycleOwner, block: () -> Unit) {
        val alive = when (owner) {
            is Activity -> !owner.isFinishing && !owner.isDestroyed
            is Fragment -> owner.isAdded && owner.view != null &&
                owner.activity?.let { !it.isFinishing && !it.isDestroyed } == true
            else -> true
        }
        if (alive) block()
    }
}
