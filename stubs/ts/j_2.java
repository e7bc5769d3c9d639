// Stands in for io.reactivex.Scheduler under its obfuscated name ts.j_2: a real Scheduler that hands
// its work on to one of RxJava's own schedulers.
package ts;

import io.reactivex.Scheduler;

public final class j_2 extends Scheduler {
    private final Scheduler scheduler;

    public j_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
