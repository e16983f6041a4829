/*
 * Delayed retry task. It first bumps the receiver's shared retry counter, then asks PushRegistrar
 * to register again.
 */
package in.kaka.lib.push.receiver;

import in.kaka.lib.manager.PushRegistrar;

class RetryRunnable implements  Runnable  {

    final XGPushMessageReceiver receiver;

    RetryRunnable(XGPushMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ++receiver.retryCount ;
        PushRegistrar.register();
    }
}
