/*
 * Empty abstract base that push handlers such as NotificationPushHandler extend.
 */
package in.kaka.lib.push.handler;

public abstract class BasePushHandler {
}
