package com.application.common.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is a Module class to provide application wide instances of other
 * classes like Executor and MainThread.
 */
public final class ExecutorModule {

    ExecutorService singleService = Executors.newSingleThreadExecutor();
    ThreadExecutor executor = new ThreadExecutor();
    MainThreadImpl mainThread = new MainThreadImpl();

    /**
     * This method should just be able to return some implementation of the {@link Executor} type.
     *
     * @return The {@link Executor} implementation that will be used to run interactors.
     */
    Executor provideExecutor(ThreadExecutor executor) {
        return executor;
    }

    /**
     * This method should just be able to return some implementation of the {@link MainThread} type.
     *
     * @return The {@link MainThread} implementation.
     */
    MainThread provideMainThread(MainThreadImpl mainThread) {
        return mainThread;
    }



    private final static ExecutorModule module = new ExecutorModule();
    public static ExecutorModule provideExecutor() {
        return module;
    }

    private ExecutorModule(){
    }

    public void runOnUiThread(Runnable runnable){
        mainThread.post(runnable);
    }

    public void delayONUiThread(Runnable runnable,long time){
        mainThread.delayWork(runnable, time);
    }

    public void submitTask(Interactor interactor){
        executor.run(interactor);
    }

    public void submitTaskOnSingleThread(final Interactor interactor){

        singleService.submit(new Runnable() {
            @Override
            public void run() {
                interactor.run();
            }
        });
    }

    public void submitTaskOnCallingThread(final Interactor interactor){
        interactor.run();
    }

}
