/*
 * Contract for scheduling an event; the parameters that DefaultScheduler calls event and
 * backendCallback are named transportContext and event here.
 */
package transport.scheduling;

import q9.m_2;

public interface Scheduler {

    void schedule(m_2 transportContext, q9.h_2 event, o9.h_2 handler);
  }
