package com.talmetec.driver.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers each set or posted value at most once, fanning it out to every observer
 * registered through observe.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)
    private val observers = LinkedHashSet<Observer<in T>>()

    val observersCount: Int
        get() = observers.size

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only the first observe call, while nothing is attached, registers the internal observer;
        // later observers just join the set, and each leaves it when its own owner is destroyed.
        if (!hasObservers()) {
            observers.clear()
            super.observe(owner, internalObserver)
        }
        observers.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(observer)
        })
    }

    // As observe, for observers without a lifecycle; an event sent before any such observer is not handed on.
    override fun observeForever(observer: Observer<in T>) {
        if (!hasObservers()) {
            observers.clear()
            pending.set(false)
            super.observeForever(internalObserver)
        }
        observers.add(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // Marks the value as undelivered so the internal observer forwards it exactly once.
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    fun call() {
        // Fires the event with a null payload; observers must accept null.
        postValue(null)
    }

    // Forwards a pending value once to every registered observer
    private val internalObserver = Observer<T> { t ->
        if (pending.compareAndSet(true, false)) {
            observers.forEach { observer ->
                observer.onChanged(t)
            }
        }
    }
}
