package unnamed;

/**
 * One step over a block, as the Bitslice classes implement it.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
