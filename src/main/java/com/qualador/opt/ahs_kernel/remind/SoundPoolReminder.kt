/*
 * Plays short reminder sounds by tag through one SoundPool. load hands each source to the pool and
 * keeps its sample id. The load-complete listener marks samples ready and plays those flagged
 * autoStart or requested early. play keeps each tag's latest stream id, which pause, resume and
 * stop act on. If the context is a LifecycleOwner, release runs on its ON_DESTROY.
 */
package com.qualador.opt.ahs_kernel.remind

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.Vector

/**
 * <pre>
 *     desc  : [android.media.SoundPool]的封装，适用于需要播放多个短音频的场景
 * </pre>
 */
class SoundPoolReminder(val context: Context, maxStreams: Int = 1, attributes: AudioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build()) : IHardwareReminder, LifecycleObserver {

    private val pool = SoundPool.Builder()
        .setMaxStreams(maxStreams)
        .setAudioAttributes(attributes)
        .build()

    private var sourceMap: Map<String, HardwareReminderSource> = hashMapOf()
    /**
     * Tag to SoundPool sample id; sources that are neither String nor Int get no entry.
     */
    private val loadMap = hashMapOf<String, Int>()
    /**
     * Sample id to load success (status 0), written only by the load-complete listener.
     */
    private val loadedMap = hashMapOf<Int, Boolean>()
    /**
     * Tags played before their sample loaded; the listener plays and removes them later.
     */
    private val autoPlaySet = Vector<String>()
    /**
     * Maps each tag to the stream id returned by its last play call.
     */
    private val streamMap = hashMapOf<String, Int>()

    override fun load(sourceMap: Map<String, HardwareReminderSource>) {
        this.sourceMap = sourceMap
        sourceMap.forEach {
            // String sources load as file paths, Int sources as resource ids.
            val soundId = when (it.value.source) {
                is String -> {
                    pool.load(it.value.source as String, 1)
                }
                is Int -> {
                    pool.load(context, it.value.source as Int, 1)
                }
                else -> null
            }
            soundId?.let { id -> loadMap[it.key] = id }
        }
    }


    override fun play(tag: String) {
        // Plays only after a successful load; otherwise the tag is queued for the listener.
        if (loadMap[tag]?.let { loadedMap[it] } == true) {
            ((sourceMap[tag]?.config ?: SoundPoolReminderConfig()) as SoundPoolReminderConfig).run {
                loadMap[tag]?.let { streamMap[tag] = pool.play(it, leftVolume, rightVolume, priority, loop, rate) }
            }
        } else {
            autoPlaySet.add(tag)
        }
    }

    override fun pause(tag: String) {
        streamMap[tag]?.let { pool.pause(it) }
    }

    override fun resume(tag: String) {
        streamMap[tag]?.let { pool.resume(it) }
    }

    override fun stop(tag: String) {
        streamMap[tag]?.let { pool.stop(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun release() {
        pool.autoPause()
        loadedMap.keys.forEach {
            pool.unload(it)
        }
        pool.release()
    }

    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        pool.setOnLoadCompleteListener { _, sampleId, status ->
            loadedMap[sampleId] = status == 0
            if (status == 0) {
                // The tag is found by reverse lookup of the sample id in loadMap.
                loadMap.filter { it.value == sampleId }.keys.firstOrNull()?.let { tag ->
                    sourceMap[tag]?.let { source ->
                        if (source.autoStart) {
                            play(tag)
                        }else if (autoPlaySet.contains(tag)){
                            play(tag)
                            autoPlaySet.remove(tag)
                        }
                    }
                }
            }
        }
    }


}
