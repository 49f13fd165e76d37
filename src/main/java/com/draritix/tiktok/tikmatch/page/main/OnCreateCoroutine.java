package com.draritix.tiktok.tikmatch.page.main;

import h.k_2;

import hf.j_2;

import coroutines.d_2;

import launch.LaunchTask;
import launch.LaunchTasks;

import mf.e_2;
import mf.h_2;

import rf.l_2;

/**
 * Runs once shortly after {@link MainActivity#onCreate}.
 */
@e_2(
        c = "com.draritix.tiktok.tikmatch.page.main.MainActivity$onCreate$1",
        f = "MainActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class OnCreateCoroutine extends h_2 implements l_2 {
    
    // Completion may be null; MainActivity passes null.
    public OnCreateCoroutine(d_2<? super OnCreateCoroutine> completion) {
        super(1, (d_2) completion);
    }
    
    // Both p and a run LaunchTasks once and return Unit.
    @Override
    public final Object p(Object result) {
        k_2.i(result);
        LaunchTasks.run(new LaunchTask(null));
        return j_2.a;
    }
    
    @Override
    public Object a(Object p1) {
        d_2 completion = (d_2) p1;
        // the new instance is unused; the body runs here directly
        new OnCreateCoroutine(completion);
        j_2 unit = j_2.a;
        k_2.i(unit);
        LaunchTasks.run(new LaunchTask(null));
        return unit;
    }
}
