/*
 * Names the task queues; TaskManager makes one thread for each constant.
 */
package com.applovin.impl.sdk;

enum TaskQueue {
    MAIN
}
