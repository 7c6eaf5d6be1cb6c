package cn.soltetro.bean;

/**
 * A block of decoded PCM, the element type of the engine's PCM queues.
 */
public class SolteTro_PcmBlock {
}
