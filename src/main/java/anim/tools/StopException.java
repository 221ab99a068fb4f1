/*
 * Agenda.stop throws it, and run or step catch it to end the simulation.
 */
package anim.tools;

class StopException
extends RuntimeException
{
}
