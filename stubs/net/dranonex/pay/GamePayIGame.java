package net.dranonex.pay;

/**
 * Stand-in for the IGame billing channel, whose SDK can't be had: it keeps GamePay's defaults, so
 * it logs each point and pays none.
 */
public class GamePayIGame extends net.dranonex.game.GamePay {
}
