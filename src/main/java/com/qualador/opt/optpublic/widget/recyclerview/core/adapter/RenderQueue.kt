package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

class RenderQueue {
    //      渲染队列主要是防止RecyclerView在渲染的时候出现崩溃的情况，
    //      同时把数据提交到队列中保证顺序
    //      比如
    //      数据源：head -> list -> footer
    //      type  [0 -> 1 -> 2]
    //      marker [0,0,0]
    //  1.刚开始marker = [0,0,0]
    //  2.当页面进行渲染的时候调用mark marker = [1,0,0]
    //  3. 当页面在渲染完成后调用unMark marker = [0,0,0]
    //
    //  当刚开始页面进行渲染的时候执行mark，如果marker 队列标志了有渲染中的数据
    //  把需要更新的数据，也就是微分的结果提交到队列等渲染完了之后，再执行unMark(type)

    abstract class ORDER private constructor(var order: Int) {
        object HEADER : ORDER(0)
        object LIST : ORDER(1)
        object FOOTER : ORDER(2)
    }

    /**
     * 这个数组结构只是针对[ORDER] 的简单封装
     * order 会控制渲染的顺序
     * 当页面渲染的时候，会把需要更新BIND VIEW HOLDER 放入队列
     */
    private val marker = arrayOf(0, 0, 0)
    private val renderQueue = arrayOf<MutableList<Runnable>>(ArrayList(), ArrayList(), ArrayList())

    /**
     * @param index 在三个list中 代表着不同的渲染类型的索引[ORDER]
     */
    fun mark(index: Int) {
        // Only indexes above the last slot are ignored; a negative index throws.
        if (index > marker.size - 1) return
        // This is a counter, not a flag, so each mark needs its own unMark.
        marker[index]++
    }

    fun unMark(index: Int) {
        if (index > marker.size - 1) return
        // Extra unMark calls are ignored and the count never drops below zero. unMark runs nothing
        // queued.
        if (marker[index] > 0) {
            marker[index]--
        }
    }

    fun notifyDataSetChanged(index: Int, runnable: Runnable) {
        renderQueue[index].add(runnable)

        for (i in marker.indices) {
            // An earlier slot still marked stops the flush and the new runnable stays queued. E.g.
            // marker [1,0,0] with index 2: nothing runs until a later call gets past slot 0.
            if (i < index && marker[i] > 0) {
                break
            }
            for (j in renderQueue[i].indices) {
                renderQueue[i][j].run()
            }
            /**
             * 渲染完成会逐步清除其他需要等待渲染的队列，这里并不是针对某个type
             * 当前的type 渲染完成会清除掉type 后面的队列中所有需要更新的单位，无论它在什么type
             */
            // 清空渲染后的队列
            renderQueue[i].clear()
        }
    }

}
