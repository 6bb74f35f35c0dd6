/*
 * Runs a fixed Boolean circuit over the integer fields of a shared CipherState and writes every
 * result back into those same fields. The constructor only keeps the state reference, and apply
 * then executes one straight-line sequence in which every statement combines two fields with AND,
 * OR, XOR or AND-NOT and stores the result in a field. These operators act on each bit separately,
 * so every bit position of the fields is an independent lane that evaluates the same circuit.
 * Fields act at once as inputs, outputs and scratch registers, so the statement order decides
 * which value each read sees; reordering or splitting the sequence changes the result.
 */
package unnamed;

/**
 * Keeps no data of its own besides the state reference, so every effect of apply lands in the
 * CipherState. Two instances built on the same CipherState read and write the same fields. Each
 * call advances that state again, working from whatever the previous call left there.
 */
final class BitsliceTransform implements BlockTransform
{
    /**
     * Assigned only by the constructor in this code. Java assignment copies the reference, not the
     * object, so changes made by apply are visible to every other holder of the same CipherState.
     * apply takes no lock of its own, so overlapping calls on one state would interleave their
     * field writes.
     */
    private CipherState state;

    /**
     * Nothing is computed here. All the work happens in apply, and it acts on whatever the
     * state holds at the time of the call.
     */
    BitsliceTransform(CipherState state)
    {
        // A null state is accepted here; the failure only appears as a NullPointerException when
        // apply first reads a field through it.
        this.state = state;
    }

    // Updates the shared bitsliced state in place; neither array is read or written.
    @Override
    public final void apply(byte[] in, byte[] out)
    {
        // The first chain reads the incoming values of slice67, slice34, slice139, slice105 and
        // slice69. slice34 and slice105 are rewritten much further down, so this block must run
        // before those updates. The result is folded into slice64, and that new slice64 into
        // slice45, using the x = t ^ x pattern that accumulates into a field throughout the
        // method.
        state.slice67 = state.slice67 & ~state.slice34;
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 = state.slice64 ^ state.slice45;

        // slice94 and slice152 are read here at their incoming values and are reused as scratch
        // soon after. Moving this chain below those reassignments would feed it different inputs.
        state.slice114 = state.slice2 | state.slice114;
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice34;
        state.slice114 = state.slice152 ^ state.slice114;

        // Masking with slice10 keeps the new term only in lanes where slice10 is 1. For example,
        // slice114 ^ slice96 = 0b1011 with slice10 = 0b0110 gives 0b0010 before slice141 is XORed
        // in and the result is folded into slice43.
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice96 = state.slice10 & state.slice96;
        state.slice96 = state.slice141 ^ state.slice96;
        state.slice43 = state.slice96 ^ state.slice43;
        // slice30 is updated here and, together with slice0, drives most of the next hundred
        // statements. slice30 changes once more later, so every read between the two updates sees
        // this value.
        state.slice78 = state.slice116 ^ state.slice78;
        state.slice30 = state.slice78 ^ state.slice30;
        // slice78 becomes the lanes where both slice30 and slice0 are 1. For slice30 = 0b1010 and
        // slice0 = 0b0110 that is 0b0010, and the next statement with slice62 = 0b1111 gives
        // slice62 & ~slice78 = 0b1101.
        state.slice78 = state.slice30 & state.slice0;

        // The next statements build products of slice62, slice78 and slice54 into slice96,
        // slice141 and slice114. Those three fields were each consumed by the chains just above,
        // which is what allows them to be overwritten here.
        state.slice116 = state.slice62 & ~state.slice78;
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;

        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;

        // slice78 holds slice30 & slice0, so slice0 & ~slice78 equals slice0 & ~slice30 in every
        // lane: where slice0 is 1 the result is ~slice30, and elsewhere it is 0. slice152 keeps
        // that value only until it is replaced by slice62 & ~slice152 once the reads in between
        // are done.
        state.slice152 = state.slice0 & ~state.slice78;
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice30 ^ state.slice64;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 = state.slice78 ^ state.slice67;
        // The OR with slice54 forces a 1 in every lane where slice54 is 1. Only lanes with slice54
        // = 0 carry the slice78 ^ (slice62 & ~slice152) value forward.
        state.slice67 = state.slice67 | state.slice54;

        state.slice152 = state.slice62 & ~state.slice152;

        // This group reads slice160, slice163, slice38, slice108, slice6 and slice59 at their
        // incoming values. slice160 and slice108 are overwritten only further down, after all the
        // reads that need their originals.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 = state.slice163 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice38;
        state.slice139 = state.slice108 & ~state.slice30;

        state.slice139 = state.slice139 & state.slice38;
        state.slice139 = state.slice163 ^ state.slice139;
        // The AND-NOT with slice6 clears the lanes where slice6 is 1 before slice69 is XORed in,
        // so in those lanes slice139 ends up equal to slice69.
        state.slice139 = state.slice139 & ~state.slice6;

        state.slice139 = state.slice69 ^ state.slice139;
        state.slice69 = state.slice160 & ~state.slice30;

        state.slice69 = state.slice59 ^ state.slice69;
        state.slice69 = state.slice69 & state.slice38;
        // slice97 starts as slice30 | slice0, then is rewritten to slice116 ^ slice54, and later
        // to slice30 ^ slice0. Each read uses whichever of these values was stored last.
        state.slice97 = state.slice30 | state.slice0;

        // slice62 & ~slice97 is 1 only where slice62 is 1 and slice97 is 0. XORing slice97 back in
        // therefore yields slice97 | slice62 in every lane, because the two terms never share a 1.
        // The AND-NOT then keeps slice54 only where that OR is 0.
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 = state.slice97 ^ state.slice87;
        state.slice87 = state.slice54 & ~state.slice87;

        state.slice111 = state.slice62 & state.slice97;
        state.slice111 = state.slice30 ^ state.slice111;
        state.slice114 = state.slice111 ^ state.slice114;
        state.slice114 = state.slice38 | state.slice114;
        state.slice111 = state.slice54 & state.slice111;

        // slice162 is formed from slice97 before slice97 changes. After these three statements
        // slice97 holds old slice97 ^ old slice116 ^ slice54. The last statement must read
        // slice116 after its XOR, so those two cannot swap.
        state.slice162 = state.slice97 | state.slice54;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 & ~slice0 is the mirror of the slice0 & ~slice30 mask above. For
        // slice30 = 0b1010 and slice0 = 0b0110 it gives 0b1000, while the mirror gives 0b0100.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice54;
        // slice153 is read here at its incoming value. It is read once more when slice66 is built
        // below, and is only overwritten after that, in the group driven by slice9.
        state.slice152 = state.slice153 ^ state.slice152;

        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice130 = state.slice38 | state.slice130;

        // slice96 still holds slice62 & slice78 from the earlier product, so this XOR combines it
        // with slice18. The result goes into slice116 a few statements down, before slice96 is
        // reused again.
        state.slice96 = state.slice18 ^ state.slice96;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 = state.slice78 ^ state.slice116;
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 = state.slice96 ^ state.slice116;

        // Clearing the slice38 lanes and then XORing slice97 means that wherever slice38 is 1 the
        // result is exactly slice97, which here still holds the slice116 ^ slice54 value formed
        // earlier.
        state.slice116 = state.slice116 & ~state.slice38;
        state.slice116 = state.slice97 ^ state.slice116;

        state.slice18 = state.slice62 & state.slice18;
        // slice97 takes the value slice30 ^ slice0 here and keeps it for the slice96, slice99 and
        // slice141 chains until the slice9 group overwrites it.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;

        // This continues the slice67 chain started with the OR of slice54. slice18 is XORed in and
        // lanes with slice38 = 1 are cleared. The slice94 term is added later, once slice94 has
        // its final form.
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice38;

        state.slice96 = state.slice62 & state.slice97;
        state.slice96 = state.slice78 ^ state.slice96;
        state.slice99 = state.slice62 & ~state.slice97;

        state.slice99 = state.slice78 ^ state.slice99;

        // slice60 ^ (slice60 & ~slice30) equals slice60 & slice30 in every lane, so after the next
        // AND slice78 holds slice60 & slice30 & slice38.
        state.slice78 = state.slice60 & ~state.slice30;

        state.slice78 = state.slice60 ^ state.slice78;
        state.slice78 = state.slice78 & state.slice38;

        // These three statements act as a lane-wise selector: XOR with slice30, clear the slice6
        // lanes, XOR slice30 back. Each lane ends up holding slice30 where slice6 is 1 and the
        // previous slice78 where slice6 is 0. Example: slice30 = 0b1100, slice78 = 0b1010, slice6
        // = 0b0110 gives 0b0110, then 0b0000, then 0b1100.
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice78 & ~state.slice6;
        state.slice78 = state.slice30 ^ state.slice78;

        // The final slice78 for this stretch keeps slice14 only where the selector output is 0. It
        // waits until slice94 is finished, and then both are folded into slice29.
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 holds slice0 & ~slice30. It is read by the slice144, slice99 and slice66 builds
        // and by the later slice94 step, before the slice96 group reuses it as scratch.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;

        // slice144 and slice99 are rebuilt several times from slice62 & slice147. Each rebuild
        // starts from scratch, so only the last assignment before a read matters. For example,
        // slice99 is (slice62 & slice147) ^ slice97 when slice141 reads it.
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 = state.slice64 ^ state.slice66;
        state.slice66 = state.slice38 | state.slice66;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice97 ^ state.slice99;

        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;

        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice147 ^ state.slice99;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        // The first large group ends here. slice130 gathers the slice99 and slice38 terms, is
        // masked by slice46, takes slice66, and is folded into slice121. slice121 is assigned
        // nowhere else in the method, so every later read of it sees this value.
        state.slice130 = state.slice99 ^ state.slice130;
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        state.slice121 = state.slice130 ^ state.slice121;
        // The OR sets slice161 wherever slice121 is 1, and the AND-NOT clears slice76 in those
        // same lanes. Both fields receive more terms later in the slice51 and slice35 groups, so
        // these updates must come first.
        state.slice161 = state.slice121 | state.slice161;
        state.slice76 = state.slice76 & ~state.slice121;
        // slice157 is read here at its incoming value. It is read once more when slice133 is
        // formed in the slice51 group, and is overwritten right after that.
        state.slice130 = state.slice121 | state.slice157;

        // slice66 now serves as scratch for the last term of slice9: slice54 & slice147, then
        // slice153, lanes with slice38 = 1 cleared, and slice144 added. It is then replaced by
        // slice46 & ~slice66, so lanes with slice46 = 0 become 0, before slice116 is XORed in.
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 = state.slice66 & ~state.slice38;
        state.slice66 = state.slice144 ^ state.slice66;
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 = state.slice116 ^ state.slice66;
        // slice9 is updated here and, with slice134, slice115 and slice89, drives everything down
        // to the final slice151 of this group. None of the last three is assigned in that stretch,
        // so every product sees the same inputs.
        state.slice9 = state.slice66 ^ state.slice9;

        // slice116 and slice144 both start as slice9 & slice134 & ~slice115. They diverge later,
        // when slice74 and slice151 terms are XORed into them.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;

        // slice137 is read at its incoming value and takes slice9 & slice134; slice66 is then
        // reused for slice9 & ~slice134.
        state.slice137 = state.slice66 ^ state.slice137;
        state.slice66 = state.slice9 & ~state.slice134;
        // slice66 ^ (slice66 & ~slice115) equals slice66 & slice115 per lane. For example, slice66
        // = 0b1110 and slice115 = 0b0101 give 0b1010 after the AND-NOT and 0b0100 after the XOR.
        state.slice153 = state.slice66 & ~state.slice115;

        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;

        // slice18 and slice97 split slice99 by slice89. slice18 takes the lanes where slice89 is 1
        // and slice99 is 0; slice97 takes the lanes where both are 1, before slice137 is XORed in.
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 = state.slice66 & state.slice89;

        state.slice66 = state.slice153 ^ state.slice66;

        // slice153 becomes slice134 ^ slice9 and is XORed into slice151 at its incoming value.
        // slice111 and slice64 then split that new slice151 by slice89.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;

        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 = state.slice9 ^ state.slice64;

        // slice74 & ~slice9 reduces to slice134 & ~slice9, because the OR adds nothing outside
        // slice9. For example, slice134 = 0b0110 and slice9 = 0b0011 give slice74 = 0b0111 and
        // slice124 = 0b0100.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;

        state.slice143 = state.slice99 ^ state.slice143;

        // slice164 takes slice124 at its incoming value. The new slice124 and slice164 are both
        // derived from slice164 & slice89, so slice124 must not be rewritten before this XOR.
        state.slice164 = state.slice124 ^ state.slice164;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 = state.slice164 & state.slice89;

        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;

        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice89;

        // slice116 restarts from slice9 & ~slice115; its previous value has just been consumed by
        // slice164.
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice89;

        state.slice116 = state.slice151 ^ state.slice116;
        // slice151 is reused for slice134 & ~slice9 after slice111, slice64 and slice116 consumed
        // its previous value. Its final form in this group is ((slice9 ^ slice115) | slice89) ^
        // slice153.
        state.slice151 = state.slice134 & ~state.slice9;

        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 = state.slice151 & ~state.slice115;
        state.slice151 = state.slice9 ^ state.slice151;

        // slice158 is read at its incoming value and takes slice9 ^ (slice134 & ~slice9 &
        // ~slice115), before slice151 is reused.
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;

        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;

        // slice94, set to slice62 & ~slice152 long before, is finished with slice147, slice54 and
        // slice96, and completes slice67. slice94 is then reused for a selector of its own.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        // Another selector: slice126 ^ slice30, clear the slice38 lanes, XOR slice126 back. Each
        // lane holds slice126 where slice38 is 1 and slice30 where slice38 is 0, before the OR
        // with slice6 forces 1s. slice126 is read here at its incoming value and is overwritten
        // just after.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 = state.slice94 & ~state.slice38;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 is overwritten with slice60 & ~slice30, the same expression that began the
        // slice78 selector, and now feeds slice65 and slice96.
        state.slice126 = state.slice60 & ~state.slice30;

        // slice65 is read at its incoming value. The OR with slice6 fixes every lane where slice6
        // is 1 to 1 before the slice75 and slice14 terms are added ahead of slice51.
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;

        // slice96 becomes a driver for the next group. Its selector value is masked by slice14,
        // combined with slice139, and XORed with the incoming slice33, which is read here before
        // the slice12 group overwrites it.
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        state.slice96 = state.slice96 ^ state.slice33;
        // slice164 keeps its slice9-group value only where slice96 is 0, then takes slice137. This
        // frees slice137 for reuse on the next line.
        state.slice164 = state.slice164 & ~state.slice96;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice137 takes slice96 & ~slice41; slice139 keeps the part also in slice57, and slice13
        // absorbs slice137 ^ slice57.
        state.slice137 = state.slice96 & ~state.slice41;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        // The OR sets slice158 wherever slice96 is 1; slice158 is completed once slice63 is known.
        state.slice158 = state.slice158 | state.slice96;

        // slice137 now holds slice41 | slice96, so slice128 = slice137 & ~slice96 reduces to
        // slice41 & ~slice96. For example, slice41 = 0b1100 and slice96 = 0b1010 give slice137 =
        // 0b1110 and slice128 = 0b0100.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice3;
        state.slice163 = state.slice57 & state.slice137;

        // slice147 is 1 only where slice57 is 1 and both slice41 and slice96 are 0. slice153 is
        // rebuilt from it together with the incoming slice128, which is read just before being
        // overwritten.
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 = state.slice128 ^ state.slice153;
        state.slice128 = state.slice137 & ~state.slice96;
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        // slice131 is read at its incoming value, then reused as slice96 & slice41. slice138 =
        // slice96 & ~slice131 therefore equals slice96 & ~slice41.
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 = state.slice100 ^ state.slice3;
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 = state.slice138 ^ state.slice139;
        // slice72 and slice150 are read at their incoming values and each takes slice138; slice138
        // is then reused for slice3 & ~slice150.
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = state.slice3 & ~state.slice150;
        // slice106 = slice41 ^ slice96 and its products with slice57 feed slice163, slice155,
        // slice150 and a reworked slice106. slice3, slice41 and slice57 are assigned nowhere in
        // the method, so they stay fixed here.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 = state.slice155 & ~state.slice3;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 is read at its incoming value and takes slice96; slice163 and slice127 then take
        // that new slice79 as an XOR term.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        // The slice9-group results slice124, slice18, slice64, slice111 and slice86 are finished
        // against slice96. Each is either ORed with slice96 or kept only where slice96 is 0, then
        // XORed with a partner from that group.
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        // slice66 is reused for (slice3 & ~slice96) ^ slice139 once slice124 has taken its
        // previous value.
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 = state.slice18 & ~state.slice96;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 = state.slice64 & ~state.slice96;
        state.slice64 = state.slice151 ^ state.slice64;
        // slice64 has already used the slice9-group slice151, so slice151 can be reused. (slice57
        // & ~slice96) ^ slice96 equals slice57 | slice96 in every lane, since the two terms never
        // share a 1. slice150 absorbs it before slice3 is ORed in.
        state.slice151 = state.slice57 & ~state.slice96;
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 = state.slice111 & ~state.slice96;
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        // slice75, slice59 and slice108 are read here at their incoming values, and slice75 is
        // rebuilt from itself. slice71 takes slice143 at its incoming value and is used again when
        // slice55 is formed.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        state.slice75 = state.slice75 & ~state.slice30;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        // slice160 is overwritten only now, after every read of its incoming value. Its new value,
        // slice30 ^ slice62, completes slice162, slice141 and slice87.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        // slice114 takes slice87 on top of its earlier OR with slice38, is replaced by slice46 &
        // ~slice114, takes slice67, and is folded into slice11. slice11 is read again only in the
        // slice35 group.
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // slice114 is reused for (slice30 | slice60) ^ slice92. slice92 is read at its incoming
        // value, before the slice61 group overwrites it.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        // slice75 is rebuilt from slice30 | slice60 and slice22. The OR with slice6 sets the
        // slice6 lanes, and the final AND-NOT keeps slice14 only where the result is 0.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 = state.slice75 & ~state.slice38;
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~state.slice75;
        // slice29 is updated from slice69, slice94 and slice78. The last two were finished in
        // separate stretches above, so both must be complete before this point.
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        state.slice29 = state.slice78 ^ state.slice29;
        // With slice29 updated, the next stretch takes slice45, slice121 and slice37 as its other
        // inputs; slice78 is reused for slice45 ^ slice29.
        state.slice78 = state.slice45 ^ state.slice29;
        // slice95 is rebuilt from slice29 and slice73 and then split by slice121. slice73 keeps
        // the lanes where slice121 is 0, and slice95 the complement in lanes where slice121 is 1,
        // so the two never both hold 1. Each then takes slice113 and is folded into slice34 and
        // slice149 respectively.
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        state.slice113 = state.slice113 & ~state.slice29;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;

        // The same shape repeats: slice145 is split by slice121 into slice85 and a new slice145,
        // slice107 is added to both, and the results go into slice62 and slice52. All other reads
        // of slice62 come before this update.
        state.slice145 = state.slice145 & ~state.slice29;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // slice45 and slice29 are turned into masks: slice95 = slice45 & ~slice29 and slice110 is
        // their AND. slice94 = slice29 & ~slice110 reduces to slice29 & ~slice45, and slice143 =
        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29. These masks are combined
        // with slice53 later.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;

        state.slice143 = state.slice29 | state.slice45;
        state.slice143 = state.slice143 & ~state.slice29;

        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        state.slice145 = state.slice29 & ~state.slice45;

        // slice122 takes slice30, and slice68 is built from it with slice38, slice152, slice46 and
        // slice141, then folded into slice61. slice61 drives the next group with slice15, slice31,
        // slice23, slice7 and slice39.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 = state.slice68 & ~state.slice38;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        // Products of slice15 and slice61 are recomputed many times; slice15 & ~slice61, for
        // instance, starts the slice141, slice152, slice162, slice140 and slice139 chains, each as
        // a fresh value.
        state.slice68 = state.slice31 | state.slice61;
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;

        state.slice133 = state.slice61 ^ state.slice133;
        // slice120 = slice61 & ~slice107, with slice107 = slice61 & ~slice23, reduces to slice61 &
        // slice23. For slice61 = 0b1110 and slice23 = 0b0110, slice107 = 0b1000 and slice120 =
        // 0b0110.
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        // (slice15 & ~slice107) ^ slice107 equals slice15 | slice107, since the two terms never
        // share a 1.
        state.slice92 = state.slice15 & ~state.slice107;
        state.slice92 = state.slice107 ^ state.slice92;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 = state.slice87 & state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 = state.slice162 & state.slice31;
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        // (slice107 & ~slice31) ^ slice107 equals slice107 & slice31 in every lane; slice97 then
        // takes slice7 by AND and slice39 by OR.
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 = state.slice107 ^ state.slice97;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        // slice133, whose previous value has gone into slice139, is reused for slice23 ^ slice61.
        // slice107 is rebuilt from it and finishes slice139 at the end of the group.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice31;
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 = state.slice67 & state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        // slice136 is read at its incoming value and takes slice87. slice87 is then reused for
        // slice61 & ~slice110 and keeps that value until the slice53 group XORs slice95 into it.
        state.slice136 = state.slice87 ^ state.slice136;
        state.slice87 = state.slice61 & ~state.slice110;
        // slice133 becomes slice23 & ~slice61, the seed for slice68, slice152 and, at the end of
        // the group, slice139.
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice68 & ~state.slice39;
        // slice50 is updated only here, and none of its reads come before this point. It later
        // masks the slice26 and slice4 products.
        state.slice68 = state.slice116 ^ state.slice68;
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        // slice152 is reused for slice133 | slice61, which then feeds slice160 and slice85 and,
        // through slice160, slice122.
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        // The OR with slice39 fixes slice122 to 1 wherever slice39 is 1 before slice136 and
        // slice28 are XORed in. slice122 is later used as a mask against slice60 and slice6.
        state.slice122 = state.slice122 | state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & ~state.slice39;
        state.slice139 = state.slice162 ^ state.slice139;
        // slice54 changes only here, after all reads of its incoming value in the first group; the
        // later products with the new slice0 see this value. slice32 takes slice97 just below.
        state.slice54 = state.slice139 ^ state.slice54;
        state.slice139 = state.slice15 & state.slice133;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;

        // slice108 is rebuilt from its own incoming value once its earlier reads are done. With
        // slice60, slice38, slice6 and slice71 it gives slice75, which is folded into slice55.
        state.slice108 = state.slice108 & ~state.slice30;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;

        state.slice55 = state.slice75 ^ state.slice55;

        // slice55 is applied at once to slice48 and slice91, both read at their incoming values.
        // slice48 keeps the lanes where slice55 is 0, and slice91 takes slice55 where the old
        // slice91 is 0; both are finished once slice63 is known.
        state.slice48 = state.slice48 & ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;

        // slice75 = slice38 & ~(slice30 | slice60) is 1 only where slice38 is 1 and both slice30
        // and slice60 are 0. It completes slice65, which with slice14 and slice59 is folded into
        // slice51.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 = state.slice75 ^ state.slice65;

        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;

        // slice51, slice5, slice27 and slice121 drive the next group. slice142 is read at its
        // incoming value and takes slice51, then waits until slice139 is finished at the end of
        // the group.
        state.slice142 = state.slice51 ^ state.slice142;
        // slice65 = slice5 | slice51 and slice59 = slice121 | slice27 | slice65, so slice59 is 1
        // wherever any of slice5, slice51, slice27 or slice121 is 1.
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;

        state.slice65 = state.slice27 | state.slice65;
        // slice75 = slice51 & ~slice5, and slice139 = slice51 & ~slice75 reduces to slice51 &
        // slice5. For example, slice51 = 0b1100 and slice5 = 0b1010 give slice75 = 0b0100 and
        // slice139 = 0b1000.
        state.slice75 = state.slice51 & ~state.slice5;
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 = state.slice97 ^ state.slice121;
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;

        // slice157 is read here at its incoming value and XORed into slice133, then overwritten
        // with slice27 | slice75. slice76, already cleared wherever slice121 is 1, takes that new
        // value.
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 = state.slice133 & ~state.slice121;
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 = state.slice65 & ~state.slice121;
        state.slice65 = state.slice51 ^ state.slice65;

        state.slice139 = state.slice75 & ~state.slice27;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;

        state.slice157 = state.slice51 & ~state.slice27;
        // slice67 = slice5 ^ slice51 starts several chains, each fresh from slice67 & ~slice27.
        // slice161, already set wherever slice121 is 1, takes one of them.
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice162 ^ state.slice85;

        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice75 ^ state.slice85;

        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;

        // slice75 is reused for slice5 & ~slice51, so the later slice162 = slice75 | slice51
        // equals slice5 | slice51 in every lane.
        state.slice75 = state.slice5 & ~state.slice51;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice67 ^ state.slice162;

        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;

        // slice152 takes slice121 | slice162 before slice162 is reused, and slice71, set near the
        // start of this group, takes slice162 as well.
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 = state.slice162 ^ state.slice71;
        state.slice162 = state.slice75 | state.slice51;
        // slice136 is rebuilt three times from slice162 & ~slice27, each time feeding different
        // fields: first slice130 and slice59, then slice152, then its own final value.
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = state.slice136 ^ state.slice59;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = state.slice121 | state.slice136;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice136 = state.slice139 ^ state.slice136;
        // slice139 is finished with the slice142 value from the start of the group, and slice108
        // with slice75 and slice121.
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice121 | state.slice139;
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108 ^ state.slice121;

        // A new group starts from slice17, slice1, slice25, slice33 and slice80, each read at its
        // incoming value. slice63 and slice103 are read here too, before slice103 is reused and
        // slice63 is updated.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;

        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 = state.slice25 ^ state.slice80;

        state.slice80 = state.slice80 | state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;

        // slice12 changes here and drives the next stretch with slice4, slice36, slice112,
        // slice146, slice20 and slice28. slice4 keeps its incoming value until the slice53 group
        // updates it.
        state.slice12 = state.slice80 ^ state.slice12;

        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 = state.slice80 & ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        // (slice12 & ~slice112) ^ slice112 equals slice12 | slice112: where slice112 is 1 the XOR
        // gives 1, and elsewhere slice12 passes through. The OR with slice36 then widens it
        // further.
        state.slice33 = state.slice12 & ~state.slice112;
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice36;

        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        // slice70 starts as (slice12 & ~slice146) ^ slice112. ORed with slice36 it seeds slice17,
        // and ORed with slice36 again it seeds its own next value.
        state.slice70 = state.slice12 & ~state.slice146;

        state.slice70 = state.slice112 ^ state.slice70;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;

        state.slice70 = state.slice70 | state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 = state.slice28 | state.slice70;

        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        // slice104 is read at its incoming value, masked by slice12 and ORed with slice36; slice70
        // then absorbs it.
        state.slice104 = state.slice12 & state.slice104;
        state.slice104 = state.slice36 | state.slice104;

        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;

        // slice129 and slice101 are both read here at their incoming values; slice101 is
        // overwritten only later, once slice63 is known.
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 = state.slice101 ^ state.slice129;

        state.slice80 = state.slice129 ^ state.slice80;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 = state.slice129 & ~state.slice36;
        state.slice129 = state.slice103 ^ state.slice129;
        // slice129 keeps only the lanes where slice28 is 0 before slice17 is XORed in. It is used
        // with slice58 when slice49 and slice35 are formed.
        state.slice129 = state.slice129 & ~state.slice28;

        state.slice129 = state.slice17 ^ state.slice129;
        // slice146 is overwritten only after its reads above. (slice12 & slice146) ^ slice112 goes
        // into slice77 here and into slice88 much later.
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;

        // slice58 splits slice77 in two places: slice58 & ~slice77 builds slice33 and, through it,
        // slice63, and slice77 & ~slice58 later builds slice53. slice58 keeps its incoming value
        // until the slice35 step.
        state.slice77 = state.slice28 | state.slice77;
        state.slice77 = state.slice33 ^ state.slice77;
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 = state.slice70 ^ state.slice33;

        state.slice63 = state.slice33 ^ state.slice63;

        // slice33 = slice31 & ~slice63, so slice101 = slice31 & ~slice33 reduces to slice31 &
        // slice63. For slice31 = 0b1110 and slice63 = 0b0110 they are 0b1000 and 0b0110.
        state.slice33 = state.slice31 & ~state.slice63;

        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 = state.slice17 & ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;

        state.slice103 = state.slice103 & ~state.slice55;
        state.slice103 = state.slice33 ^ state.slice103;
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~state.slice101;

        state.slice101 = state.slice55 | state.slice101;
        state.slice1 = state.slice39 & ~state.slice33;
        // slice98 = slice63 ^ slice31 seeds slice25, slice142, slice67 and slice112, and after its
        // own update it goes into slice48.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;

        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 = state.slice67 & ~state.slice55;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~state.slice98;

        state.slice98 = state.slice33 ^ state.slice98;
        // slice48, cleared earlier wherever slice55 is 1, takes slice98 and is replaced by slice47
        // & ~slice48. Its final form comes once slice17 is ready.
        state.slice48 = state.slice98 ^ state.slice48;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 = state.slice55 | state.slice98;
        state.slice33 = state.slice39 & ~state.slice63;

        state.slice98 = state.slice33 ^ state.slice98;
        // slice124 and slice64 from the slice96 group are combined with slice63 and folded into
        // slice12. Earlier reads of slice12 used its previous value; the read in the slice4 group
        // sees this one.
        state.slice124 = state.slice63 & ~state.slice124;

        state.slice124 = state.slice64 ^ state.slice124;
        state.slice12 = state.slice124 ^ state.slice12;

        // slice30 is updated here from slice164 and slice86. The slice60 and slice22 groups below
        // read this new value.
        state.slice164 = state.slice164 & ~state.slice63;
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        // slice164 is reused for slice63 | slice31. slice118 is read at its incoming value, takes
        // it, and is later split by slice55 and slice47.
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 = state.slice55 | state.slice118;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        // slice26 is updated and combined with slice34 as updated by the slice29 group. slice114 =
        // slice26 | (slice34 & ~slice26) equals slice26 | slice34 in every lane.
        state.slice111 = state.slice63 & ~state.slice111;
        state.slice111 = state.slice86 ^ state.slice111;
        state.slice26 = state.slice111 ^ state.slice26;
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        state.slice68 = state.slice39 & ~state.slice63;
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~state.slice55;
        // slice158, set earlier wherever slice96 was 1, is masked by slice63, takes slice18, and
        // is folded into slice40.
        state.slice158 = state.slice63 & state.slice158;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        // slice123 is read at its incoming value and takes slice63, then is XORed into slice91 and
        // slice67. slice91 is then reused for slice63 & ~slice31.
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        // The OR with slice89 sets slice125 wherever slice89 is 1 before slice112 is XORed in and
        // the result is folded into slice8.
        state.slice125 = state.slice89 | state.slice125;
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 = state.slice125 ^ state.slice8;
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        // slice124 is assigned here, not accumulated; its slice9-group value has already gone into
        // slice12. It is rebuilt from slice125 and the masked slice124 term, with slice48 and the
        // incoming slice58 XORed in.
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 = state.slice124 & ~state.slice89;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 = state.slice116 & ~state.slice55;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 = state.slice89 | state.slice116;
        state.slice116 = state.slice67 ^ state.slice116;
        // slice60 is updated here. With slice30 also updated, (slice30 | slice60) ^ slice60
        // reduces to slice30 & ~slice60, and the following statements form other products of the
        // two.
        state.slice60 = state.slice116 ^ state.slice60;
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;

        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        // slice91, which now holds slice31 | slice63, is masked by slice39, takes slice164, and is
        // split by slice55 and slice47. After slice89 and slice64 the result is folded into
        // slice10.
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice89;
        state.slice118 = state.slice64 ^ state.slice118;
        state.slice10 = state.slice118 ^ state.slice10;

        // slice77 & ~slice58 plus slice70 goes into slice53, which drives the next group with the
        // slice45 and slice29 masks, slice37, slice61 and slice7.
        state.slice77 = state.slice77 & ~state.slice58;
        state.slice77 = state.slice70 ^ state.slice77;
        state.slice53 = state.slice77 ^ state.slice53;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 = state.slice77 & ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 = state.slice70 & ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice37;
        // (slice53 & slice78) ^ slice78 equals slice78 & ~slice53 per lane, with slice78 still
        // holding slice45 ^ slice29.
        state.slice64 = state.slice53 & state.slice78;
        state.slice64 = state.slice78 ^ state.slice64;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 = state.slice91 & state.slice37;
        // slice104 is built twice from slice53 & ~slice45. The first copy joins slice113 (still
        // slice95 & ~slice37) and is masked by slice61; the second joins slice94 and goes into
        // slice118.
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 = state.slice61 & state.slice113;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 = state.slice118 ^ state.slice113;
        // The OR with slice7 sets slice113 wherever slice7 is 1. The slice104 chain is then added,
        // and the sum is folded into slice2, which acts with slice149, slice10, slice86, slice160
        // and slice162.
        state.slice113 = state.slice113 | state.slice7;

        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 = state.slice118 ^ state.slice37;
        state.slice104 = state.slice53 & ~state.slice29;
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 = state.slice78 ^ state.slice164;

        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 = state.slice61 & state.slice104;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice2 = state.slice113 ^ state.slice2;
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        // (slice2 & ~slice149) ^ slice2 equals slice2 & slice149 in every lane. For example,
        // slice2 = 0b1100 and slice149 = 0b1010 give 0b0100, then 0b1000.
        state.slice125 = state.slice2 & ~state.slice149;
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 = state.slice101 & ~state.slice10;

        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 = state.slice61 & state.slice73;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 = state.slice61 & state.slice91;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 = state.slice7 | state.slice91;

        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;

        // slice95 still holds slice45 & ~slice29 from the mask step and is ANDed with slice53.
        // slice145, still slice29 & ~slice45, takes slice53.
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & ~state.slice69;

        state.slice145 = state.slice145 ^ state.slice53;

        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 = state.slice143 ^ state.slice95;

        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 = state.slice103 ^ state.slice95;

        // slice4 is updated here. The following group forms products of slice4, slice26 and
        // slice50, many recomputed as fresh starts of separate chains.
        state.slice87 = state.slice95 ^ state.slice87;
        state.slice91 = state.slice87 ^ state.slice91;
        state.slice4 = state.slice91 ^ state.slice4;

        state.slice91 = state.slice12 & state.slice4;

        state.slice87 = state.slice4 & state.slice26;

        state.slice95 = state.slice50 & state.slice87;
        state.slice111 = state.slice87 ^ state.slice111;
        // slice143 = slice4 & ~slice26, so slice25 = slice4 & ~slice143 reduces to slice4 &
        // slice26. For example, slice4 = 0b1100 and slice26 = 0b1010 give 0b0100 and 0b1000.
        state.slice143 = state.slice4 & ~state.slice26;
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 = state.slice26 ^ state.slice143;
        state.slice18 = state.slice50 & ~state.slice4;
        state.slice18 = state.slice4 ^ state.slice18;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        // slice25 takes several values in turn: slice26 | slice4, then slice26 & ~slice4. slice137
        // = slice25 | slice4 then equals slice26 | slice4 again.
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;

        // slice154 combines slice53, slice94, slice78, slice37 and slice103 into slice69, which
        // with slice7 and slice73 is folded into slice16.
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 = state.slice69 & ~state.slice7;
        state.slice69 = state.slice73 ^ state.slice69;
        state.slice16 = state.slice69 ^ state.slice16;
        // (slice16 & ~slice32) ^ slice32 equals slice16 | slice32. slice73, slice154 and slice103
        // hold slice16 & ~slice32, slice16 ^ slice32 and slice16 & slice32; the first two are
        // masked by slice0 once slice0 is updated.
        state.slice69 = state.slice16 & ~state.slice32;
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;

        // slice94 is combined with slice53 and slice110, and the resulting slice77 is split by
        // slice61 and slice7 before being folded into slice22.
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;

        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 = state.slice61 & state.slice77;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        state.slice77 = state.slice77 & ~state.slice7;
        state.slice77 = state.slice94 ^ state.slice77;

        // slice22 is updated here and, with the updated slice60 and slice30, forms the products in
        // the following group.
        state.slice22 = state.slice77 ^ state.slice22;

        state.slice77 = state.slice60 | state.slice22;
        state.slice48 = state.slice77 ^ state.slice48;
        // (slice60 | slice22) & ~slice60 equals slice22 & ~slice60, and slice60 & ~(slice22 &
        // slice60) equals slice60 & ~slice22.
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 = state.slice30 | state.slice94;
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice82 ^ state.slice77;
        // slice88 is read at its incoming value, takes slice146, is forced to 1 wherever slice28
        // is 1, and takes slice80. slice58 & ~slice88 plus slice129 then goes into slice49;
        // slice88 & ~slice58 later goes into slice35.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 = state.slice28 | state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice49 = state.slice80 ^ state.slice49;

        // slice49 finishes the slice96-group values: slice138, slice72, slice150, slice74,
        // slice155 are ORed with it, slice144, slice13 and slice151 are cleared where it is 1, and
        // several are then gated by slice134.
        state.slice138 = state.slice49 | state.slice138;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 = state.slice134 | state.slice138;
        state.slice72 = state.slice49 | state.slice72;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 = state.slice49 | state.slice150;

        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 = state.slice150 & ~state.slice134;

        state.slice144 = state.slice144 & ~state.slice49;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 = state.slice49 | state.slice74;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 = state.slice134 | state.slice74;
        state.slice74 = state.slice144 ^ state.slice74;
        // slice14 changes here, after its reads as a mask in earlier groups, and slice74 and
        // slice144 are rebuilt from the new value at once.
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;

        state.slice155 = state.slice49 | state.slice155;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0 changes here, after its reads in the first group. The statements below form
        // products of the new slice0 with slice54, slice32, slice30 and slice8.
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;

        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 = state.slice0 & state.slice73;
        state.slice154 = state.slice154 & ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 = state.slice127 & state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;

        state.slice13 = state.slice13 & ~state.slice49;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 = state.slice134 | state.slice13;
        state.slice13 = state.slice72 ^ state.slice13;
        // slice36 changes here, after all its reads in the slice12 group.
        state.slice36 = state.slice13 ^ state.slice36;

        state.slice151 = state.slice151 & ~state.slice49;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        // slice105 is updated after its single read at the start of the method. It drives the rest
        // of this group with slice34, slice2, slice10 and slice26 and with the slice160, slice86,
        // slice92, slice114 and slice162 masks from the slice26 step.
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 = state.slice150 & ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 = state.slice86 ^ state.slice72;

        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 = state.slice112 & ~state.slice10;
        state.slice112 = state.slice150 ^ state.slice112;
        // slice150 and slice126 are each rebuilt several times; every rebuild starts fresh, so
        // each read sees only the most recent assignment.
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 = state.slice151 | state.slice10;

        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice2;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice10;
        state.slice162 = state.slice13 ^ state.slice162;

        // slice13 = (slice2 | slice105) & slice10 is a fresh seed that is later combined with
        // slice150.
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice2;
        state.slice151 = state.slice92 ^ state.slice151;

        // slice114, still slice26 | slice34, is masked by slice105 and takes slice160. The result
        // goes through slice153 into slice164.
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;

        // slice58 is overwritten with (slice88 & ~slice58) ^ slice129, which goes into slice35.
        // slice35 drives the last group with slice19, slice27, slice57, slice3 and slice43.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;

        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice43;
        state.slice65 = state.slice65 & ~state.slice35;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        // slice97 = slice19 & ~slice35, so slice108 = slice19 & ~slice97 reduces to slice19 &
        // slice35. slice58 and the next slice108 are built from slice27 | that value.
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;

        state.slice133 = state.slice3 | state.slice108;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = state.slice27 | state.slice108;
        state.slice108 = state.slice57 & state.slice108;
        state.slice129 = state.slice97 & ~state.slice27;
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        state.slice157 = state.slice157 & ~state.slice35;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        // slice6 changes here, after all its reads as a mask. (slice6 | slice122) ^ slice122 then
        // equals slice6 & ~slice122.
        state.slice6 = state.slice161 ^ state.slice6;
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 = state.slice122 ^ state.slice161;

        state.slice157 = state.slice161 & state.slice60;
        state.slice161 = state.slice161 & state.slice60;
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;

        state.slice88 = state.slice60 | state.slice88;

        // slice160 is built from slice35, slice27, slice19, slice57, slice3 and slice129, and is
        // finally cleared wherever slice11 from the slice46 step is 1.
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = state.slice57 & state.slice114;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        state.slice160 = state.slice160 & ~state.slice11;
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 = state.slice65 ^ state.slice130;
        // slice135 is updated and used right away to gate slice151, slice101, slice112, slice33
        // and slice125. The results go into slice39, slice45 and slice134, and slice33 takes
        // slice43.
        state.slice135 = state.slice130 ^ state.slice135;
        state.slice151 = state.slice151 & ~state.slice135;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 = state.slice101 & ~state.slice135;
        state.slice101 = state.slice164 ^ state.slice101;
        // slice45 is updated a second time here: first from slice64 at the top of the method, now
        // from slice101.
        state.slice45 = state.slice101 ^ state.slice45;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 = state.slice135 | state.slice112;
        state.slice112 = state.slice162 ^ state.slice112;
        // slice134 changes only here, after all its reads in the slice9 and slice49 groups.
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 = state.slice135 | state.slice33;
        state.slice33 = state.slice150 ^ state.slice33;
        state.slice33 = state.slice33 ^ state.slice43;
        state.slice125 = state.slice125 & ~state.slice135;
        // slice76, cleared earlier where slice121 is 1 and then XORed with slice27 | slice75, is
        // ORed with slice35, takes slice107, and is masked by slice43.
        state.slice76 = state.slice35 | state.slice76;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 = state.slice76 & state.slice43;
        // slice107 = slice35 ^ slice19 goes into slice159, read at its incoming value; slice150
        // and a new slice159 are then derived with slice57.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 = state.slice57 | state.slice159;
        // slice112 = slice35 & ~slice19 seeds slice162, slice93, slice164, slice151 and slice58;
        // slice93 is read at its incoming value.
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 = state.slice108 & ~state.slice3;
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice97 ^ state.slice151;
        // slice58 still holds slice27 | (slice19 & slice35) at this point. After it takes slice112
        // it is split by slice57: slice13 takes slice57 & ~slice58, then slice58 becomes slice57 &
        // slice58.
        state.slice58 = state.slice112 ^ state.slice58;
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice3;
        // slice13 becomes slice57 & ~(slice35 & ~slice27). slice151 = (slice27 | slice35) ^
        // slice97, ORed with slice57, gives the last value, slice130.
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
    }
}
