package net.dranonex.pay;

/**
 * Stand-in for the GBox billing channel, whose SDK can't be had: it keeps GamePay's defaults, so
 * it logs each point and pays none.
 */
public class GamePayGBox extends net.dranonex.game.GamePay {
}
