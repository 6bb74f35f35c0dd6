/*
 * Runs a fixed bitwise circuit over the fields of one shared CipherState. Each apply call reads
 * those fields, combines them with AND, OR, XOR and AND-NOT, and writes the results back into the
 * same fields, so the next call starts from what this one left. The operators act bit by bit, so
 * each bit position of the fields is an independent lane and the same circuit runs on every lane
 * at once. The body is one straight sequence with no branch or loop, so every call performs the
 * same operations whatever the data. Registers are reused as temporaries, so moving a statement
 * can change what later statements read.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so two instances built on the same CipherState act on the
 * same registers and see each other's updates.
 */
final class BitslicedTransform implements BlockTransform {
    /**
     * Only the constructor assigns this. Every statement in apply dereferences it, so if it is
     * null, apply throws a NullPointerException on its first statement.
     */
    private CipherState state;

    /**
     * Stores the reference it is given, not a copy. Changes made by apply are therefore visible to
     * every other holder of that CipherState, and changes they make feed into the next apply.
     */
    BitslicedTransform(CipherState cipherState) {
        this.state = cipherState;
    }

    /**
     * Runs one bitsliced round over the shared cipher state; the byte arrays are not used.
     */
    @Override
    public final void apply(byte[] input, byte[] output) {
        // The first three steps build a masked term from regAD, regAF, regCi and regBK and fold it
        // into regF by XOR. Worked on four lanes: regAD=1100 and regAF=1010 give 0110; regCi=0111
        // AND NOT 0110 gives 0001; XOR with regBK=0011 gives 0010; XOR into regF=0101 leaves
        // regF=0111.
        state.regAF = state.regAD ^ state.regAF;
        state.regAF = state.regCi & ~state.regAF;
        state.regAF = state.regBK ^ state.regAF;
        state.regF = state.regAF ^ state.regF;
        // regAF is overwritten only after the previous line has folded its term into regF. From
        // here to the regBP update, many temporaries are built from the new regF together with
        // regAl, regN and regP2, so they must come after the regF update.
        state.regAF = state.regP2 | state.regF;
        // regBK holds regAl OR regF only until the regBX and regCw steps read it. It is then
        // rebuilt from regN and regF, so those two reads must stay before that rebuild.
        state.regBK = state.regAl | state.regF;
        // This first regAD, regF AND regAl, is read only by the regS2 step and the later regBK
        // step. It is then replaced by regF AND regP2.
        state.regAD = state.regF & state.regAl;
        state.regS2 = state.regN & state.regAD;
        state.regBZ = state.regAl ^ state.regF;
        state.regBX = state.regN & ~state.regBZ;
        state.regBX = state.regBK ^ state.regBX;
        // These two steps reduce to regBZ AND NOT regN. For a lane with regBZ=1 and regN=1 the XOR
        // gives 1^1=0; with regN=0 it gives 1; a lane with regBZ=0 gives 0.
        state.regW = state.regN & state.regBZ;
        state.regW = state.regBZ ^ state.regW;
        state.regCe = state.regN & ~state.regBZ;
        state.regAR = state.regBZ ^ state.regN;
        state.regAg = state.regN & ~state.regF;
        state.regCw = state.regN & state.regF;
        state.regCw = state.regBK ^ state.regCw;
        state.regBK = state.regN & state.regF;
        state.regBK = state.regAD ^ state.regBK;
        state.regAD = state.regF & state.regP2;
        // regCx is regAl AND NOT regF, so regCz two steps later, regCx OR regF, equals regAl OR
        // regF in every lane.
        state.regCx = state.regAl & ~state.regF;
        state.regCy = state.regN & ~state.regCx;
        state.regCz = state.regCx | state.regF;
        state.regCA = state.regN & state.regCz;
        state.regCA = state.regCx ^ state.regCA;
        // regBR is not cleared first. The new regCz is XORed into whatever regBR held when the
        // call began.
        state.regBR = state.regCz ^ state.regBR;
        state.regCz = state.regN & state.regCz;
        state.regCz = state.regBZ ^ state.regCz;
        state.regCx = state.regN & ~state.regCx;
        state.regBZ = state.regN & state.regF;
        state.regBZ = state.regAl ^ state.regBZ;
        state.regCB = state.regN & ~state.regF;
        // regCC is regF AND NOT regAl, so regCD = regF AND NOT regCC works out to regF AND regAl.
        // Later, regCD = regCC XOR (regN AND NOT regCC) works out to regCC OR regN.
        state.regCC = state.regF & ~state.regAl;
        state.regCD = state.regF & ~state.regCC;
        state.regCy = state.regCD ^ state.regCy;
        // regAH absorbs regCD here, and is later replaced by regV AND NOT regAH, so this XOR must
        // come before that step.
        state.regAH = state.regCD ^ state.regAH;
        state.regCD = state.regN & ~state.regCC;
        state.regCD = state.regCC ^ state.regCD;
        state.regCB = state.regCC ^ state.regCB;
        state.regCE = state.regN & ~state.regCC;
        state.regCE = state.regF ^ state.regCE;
        state.regCF = state.regCC ^ state.regN;
        // A second strand starts here. regBP is updated from regY2, then regBP and regBT feed a
        // chain that rewrites regCG at each step. Only its last value reaches regBd and then regL.
        state.regBP = state.regY2 ^ state.regBP;
        state.regCG = state.regBP & state.regBT;
        state.regCG = state.regAk ^ state.regCG;
        state.regCG = state.regO & ~state.regCG;
        state.regCG = state.regCo ^ state.regCG;
        state.regBd = state.regCG ^ state.regBd;
        state.regL = state.regBd ^ state.regL;
        // regBq goes through XOR with regBP, a mask by regO, XOR with regAz and a clear where regG
        // is set. regZ2 and regAZ are updated along the way, and the mixed result lands in regAL.
        state.regBq = state.regBP ^ state.regBq;
        state.regBq = state.regO & ~state.regBq;
        state.regBq = state.regAz ^ state.regBq;
        state.regBq = state.regBq & ~state.regG;
        state.regZ2 = state.regBP ^ state.regZ2;
        state.regAZ = state.regZ2 ^ state.regAZ;
        state.regBq = state.regAZ ^ state.regBq;
        state.regAL = state.regBq ^ state.regAL;
        // regA2 is cleared in lanes where regBz is set, then passes through regCn and regBf into
        // regQ. The new regQ pivots the block that follows: many steps up to the regH2 update AND
        // regQ, or its complement, with another register.
        state.regA2 = state.regA2 & ~state.regBz;
        state.regCn = state.regA2 ^ state.regCn;
        state.regBf = state.regCn ^ state.regBf;
        state.regBf = state.regAx & ~state.regBf;
        state.regBf = state.regQ2 ^ state.regBf;
        state.regQ = state.regBf ^ state.regQ;
        // regBf is free once regQ has absorbed it. It is reused for regBW XOR regQ, which the
        // regCk chain reads further down.
        state.regBf = state.regBW ^ state.regQ;
        state.regAC = state.regQ & ~state.regAC;
        state.regBL = state.regQ & state.regBL;
        state.regBL = state.regBV ^ state.regBL;
        // Terms here take the shape: mask by regQ, XOR with a partner, then mask by regA. For
        // example, regBL becomes regA AND NOT (regBV XOR (regQ AND regBL)). In one lane with
        // regQ=1, regBL=1, regBV=0 and regA=1: 1 AND 1 = 1, XOR 0 gives 1, and regA AND NOT 1
        // gives 0. regBV is read here and only rewritten on the next line.
        state.regBL = state.regA & ~state.regBL;
        state.regBV = state.regQ & ~state.regI;
        state.regBV = state.regN2 ^ state.regBV;
        state.regBV = state.regA & state.regBV;
        state.regN2 = state.regQ & state.regY;
        state.regN2 = state.regAh ^ state.regN2;
        state.regBO = state.regQ & state.regBO;
        state.regBO = state.regA & state.regBO;
        state.regBO = state.regAC ^ state.regBO;
        // regBu is ORed into several terms here (regBO, regCj, regBV) and clears the regAv term
        // further down. regBu itself is updated only later, so these all use its value from before
        // this call.
        state.regBO = state.regBu | state.regBO;
        state.regAA = state.regQ & state.regAA;
        state.regAA = state.regBI ^ state.regAA;
        state.regB = state.regQ & state.regB;
        state.regB = state.regA & ~state.regB;
        state.regCj = state.regQ & ~state.regCj;
        state.regCj = state.regBW ^ state.regCj;
        state.regCj = state.regA & ~state.regCj;
        state.regCj = state.regAA ^ state.regCj;
        state.regCj = state.regBu | state.regCj;
        state.regAa = state.regQ & ~state.regAa;
        state.regAa = state.regBH ^ state.regAa;
        state.regBL = state.regAa ^ state.regBL;
        state.regCj = state.regBL ^ state.regCj;
        // regH2 absorbs the regCj chain.
        state.regH2 = state.regCj ^ state.regH2;
        // regAD still holds regF AND regP2 from the first block. The masked result stays untouched
        // until it is XORed with regAF in the regX2 block.
        state.regAD = state.regH2 & ~state.regAD;
        // regH2 and regL are split into lane classes: regCj is regH2 only, regBL is either, regBH
        // is both and regAA is regL only. regAa = regBL AND NOT regL therefore matches regCj in
        // every lane.
        state.regCj = state.regH2 & ~state.regL;
        state.regBL = state.regL | state.regH2;
        state.regAa = state.regBL & ~state.regL;
        state.regBH = state.regH2 & state.regL;
        state.regAA = state.regL & ~state.regH2;
        // The regAB and regBg chains meet in regBV. After the OR with regBu, regBV is folded into
        // regV.
        state.regAB = state.regQ & state.regAB;
        state.regAB = state.regBc ^ state.regAB;
        state.regBV = state.regAB ^ state.regBV;
        state.regBV = state.regBu | state.regBV;
        state.regBg = state.regQ & ~state.regBg;
        state.regBg = state.regBm ^ state.regBg;
        state.regBg = state.regA & state.regBg;
        state.regBg = state.regN2 ^ state.regBg;
        state.regBV = state.regBg ^ state.regBV;
        state.regV = state.regBV ^ state.regV;
        // This uses the regV written on the line above, so it must follow that update.
        state.regAH = state.regV & ~state.regAH;
        state.regCk = state.regQ & state.regCk;
        state.regCk = state.regJ ^ state.regCk;
        state.regCk = state.regA & state.regCk;
        state.regCk = state.regBf ^ state.regCk;
        // The regBM and regAv chains meet here. regAv is masked by regA, combined with regBM,
        // cleared where regBu is set, and XORed with regCk before folding into regCf.
        state.regBM = state.regQ & ~state.regBM;
        state.regBM = state.regBo ^ state.regBM;
        state.regAv = state.regQ & ~state.regAv;
        state.regAv = state.regAr ^ state.regAv;
        state.regAv = state.regA & ~state.regAv;
        state.regAv = state.regBM ^ state.regAv;
        state.regAv = state.regAv & ~state.regBu;
        state.regAv = state.regCk ^ state.regAv;
        state.regCf = state.regAv ^ state.regCf;
        // regAv is set to regCf OR regBE and then left alone until the regBR XOR in the regBn
        // block reads it. regAv and regAV are separate fields.
        state.regAv = state.regCf | state.regBE;
        // regD2, regB and regBO are combined and folded into regV2.
        state.regD2 = state.regD2 & ~state.regQ;
        state.regD2 = state.regBI ^ state.regD2;
        state.regB = state.regD2 ^ state.regB;
        state.regBO = state.regB ^ state.regBO;
        state.regV2 = state.regBO ^ state.regV2;
        // regT2 is reduced by regA2 and regBn and folded through regBy into regM. regM pivots the
        // long block that follows up to the regJ2 update, where many terms pair it with regE,
        // regCi, regR or regAc.
        state.regT2 = state.regT2 & ~state.regA2;
        state.regT2 = state.regBn & ~state.regT2;
        state.regT2 = state.regBB ^ state.regT2;
        state.regBy = state.regT2 ^ state.regBy;
        state.regM = state.regBy ^ state.regM;
        state.regBy = state.regM & ~state.regAo;
        state.regBy = state.regR ^ state.regBy;
        // Both lines read the regBy just computed. regT2 keeps the lanes where regBy is set and
        // regAc is clear; regBy is then widened to include regAc.
        state.regT2 = state.regBy & ~state.regAc;
        state.regBy = state.regAc | state.regBy;
        state.regBB = state.regCb ^ state.regM;
        state.regBO = state.regBB & ~state.regAc;
        state.regBh = state.regBB ^ state.regBh;
        state.regB = state.regBv ^ state.regM;
        state.regB = state.regB & ~state.regAc;
        state.regD2 = state.regM & state.regCi;
        state.regD2 = state.regR ^ state.regD2;
        // regAK is ORed with regM and then XORed with regR2. regR2 is rebuilt a few lines below
        // from regAq, regM and regBC, so this read must stay before that rebuild.
        state.regAK = state.regAK | state.regM;
        state.regAK = state.regR2 ^ state.regAK;
        state.regBN = state.regM | state.regBN;
        state.regBN = state.regBa ^ state.regBN;
        state.regBN = state.regBC | state.regBN;
        // regBa briefly holds regAf XOR regM so that regAW can absorb it. It is then replaced by
        // regCb XOR (regM AND NOT regCi).
        state.regBa = state.regAf ^ state.regM;
        state.regAW = state.regBa ^ state.regAW;
        state.regBa = state.regM & ~state.regCi;
        state.regBa = state.regCb ^ state.regBa;
        state.regAM = state.regAM | state.regM;
        state.regAM = state.regAS ^ state.regAM;
        state.regR2 = state.regAq | state.regM;
        state.regR2 = state.regBC | state.regR2;
        state.regBI = state.regM & state.regR;
        state.regCk = state.regBI & ~state.regAc;
        // regBM is scratch space reused many times in this block. Each run ends by being XORed
        // into a longer-lived register (regBO, regT2, regBi, and later regAN) before the next run
        // overwrites it.
        state.regBM = state.regM & state.regE;
        state.regBM = state.regE ^ state.regBM;
        state.regBO = state.regBM ^ state.regBO;
        state.regBM = state.regM & ~state.regAN;
        state.regBM = state.regR ^ state.regBM;
        state.regT2 = state.regBM ^ state.regT2;
        state.regT2 = state.regAy | state.regT2;
        state.regBQ = state.regM & state.regBQ;
        state.regBQ = state.regBw ^ state.regBQ;
        state.regBM = state.regBD & ~state.regM;
        state.regBM = state.regAO ^ state.regBM;
        state.regBM = state.regBM & ~state.regBC;
        state.regBM = state.regBj ^ state.regBM;
        // regBi gets regAW XOR (regAe AND NOT the regBj term). The regAW read here is the value
        // from the regBa XOR above, which is overwritten right after.
        state.regBM = state.regAe & ~state.regBM;
        state.regBM = state.regAW ^ state.regBM;
        state.regBi = state.regBM ^ state.regBi;
        state.regBM = state.regM & state.regE;
        state.regBM = state.regBM & ~state.regAc;
        // regAW is rebuilt through masks by regAc and regAy and a final OR with regU. regU is ORed
        // into regAW, regB and regAN, and clears regAf, in this block.
        state.regAW = state.regM & ~state.regE;
        state.regAW = state.regR ^ state.regAW;
        state.regAW = state.regAW & ~state.regAc;
        state.regAW = state.regBa ^ state.regAW;
        state.regAW = state.regAW & ~state.regAy;
        state.regAW = state.regD2 ^ state.regAW;
        state.regAW = state.regU | state.regAW;
        state.regD2 = state.regM & state.regBw;
        state.regR2 = state.regD2 ^ state.regR2;
        state.regR2 = state.regAe & state.regR2;
        state.regD2 = state.regM & ~state.regCi;
        state.regD2 = state.regBJ ^ state.regD2;
        state.regBa = state.regAc | state.regD2;
        state.regBM = state.regD2 ^ state.regBM;
        // regBU is ORed with regM, XORed with regAJ, cleared where regBC is set, and XORed with
        // regAK. regAK is then reassigned, so it must be read first.
        state.regBU = state.regBU | state.regM;
        state.regBU = state.regAJ ^ state.regBU;
        state.regBU = state.regBU & ~state.regBC;
        state.regBU = state.regAK ^ state.regBU;
        state.regAK = state.regM & state.regCi;
        state.regAK = state.regBJ ^ state.regAK;
        state.regB = state.regAK ^ state.regB;
        state.regB = state.regAy | state.regB;
        state.regB = state.regBO ^ state.regB;
        state.regB = state.regB | state.regU;
        state.regBO = state.regM & state.regCb;
        state.regBO = state.regBJ ^ state.regBO;
        // regAn is used twice: first folded with regAs into regBN, then rebuilt from regM, regBJ
        // and regCb for regBS and regCk.
        state.regAn = state.regM & state.regAn;
        state.regAn = state.regAs ^ state.regAn;
        state.regBN = state.regAn ^ state.regBN;
        state.regAn = state.regM & ~state.regBJ;
        state.regAn = state.regCb ^ state.regAn;
        state.regBS = state.regAn ^ state.regBS;
        state.regCk = state.regAn ^ state.regCk;
        state.regCk = state.regCk & ~state.regAy;
        // The regAf chain ORs regM, XORs regAs, ORs regBC, XORs regAM, masks by regAe, then XORs
        // regBN before landing in regZ.
        state.regAf = state.regAf | state.regM;
        state.regAf = state.regAs ^ state.regAf;
        state.regAf = state.regBC | state.regAf;
        state.regAf = state.regAM ^ state.regAf;
        state.regAf = state.regAe & state.regAf;
        state.regAf = state.regBN ^ state.regAf;
        state.regZ = state.regAf ^ state.regZ;
        // regAf is reused as regAN XOR (regM AND regE). The new regAN clears regAc in those lanes;
        // regAf is then widened by regAc and regAy and cleared where regU is set.
        state.regAf = state.regM & state.regE;
        state.regAf = state.regAN ^ state.regAf;
        state.regAN = state.regAc & ~state.regAf;
        state.regAN = state.regAn ^ state.regAN;
        state.regAN = state.regAN & ~state.regAy;
        state.regAN = state.regBM ^ state.regAN;
        state.regAN = state.regU | state.regAN;
        state.regAf = state.regAc | state.regAf;
        state.regAf = state.regBI ^ state.regAf;
        state.regAf = state.regAy | state.regAf;
        state.regAf = state.regBS ^ state.regAf;
        state.regAf = state.regAf & ~state.regU;
        // regT2 has been built up since the regM update and takes in regBS here. It then feeds
        // regAW, which is XORed into regJ2. Each of the three is read right after its own update,
        // so their order is fixed.
        state.regBS = state.regM & ~state.regAo;
        state.regBS = state.regAc | state.regBS;
        state.regBS = state.regBO ^ state.regBS;
        state.regT2 = state.regBS ^ state.regT2;
        state.regAW = state.regT2 ^ state.regAW;
        state.regJ2 = state.regAW ^ state.regJ2;
        // With regJ2 updated, lane classes of regJ2 against regBE are formed. regBS and regBI both
        // equal regBE AND NOT regJ2, and regBM ends as regJ2 AND NOT regBE. In a lane with regJ2=1
        // and regBE=1: regBE AND regJ2 = 1, XOR regJ2 gives 0.
        state.regAW = state.regJ2 ^ state.regBE;
        state.regT2 = state.regAW & ~state.regAl;
        state.regBS = state.regBE & ~state.regJ2;
        state.regBO = state.regBS & state.regAl;
        state.regBI = state.regBE & ~state.regJ2;
        state.regBM = state.regBE & state.regJ2;
        state.regBM = state.regJ2 ^ state.regBM;
        state.regT2 = state.regBM ^ state.regT2;
        state.regT2 = state.regAL & ~state.regT2;
        // The regBD chain ORs regBC, XORs regBQ, masks by regAe, and XORs regBU before folding
        // into regAd.
        state.regBD = state.regM & ~state.regBD;
        state.regBD = state.regBw ^ state.regBD;
        state.regBD = state.regBC | state.regBD;
        state.regBD = state.regBQ ^ state.regBD;
        state.regBD = state.regAe & ~state.regBD;
        state.regBD = state.regBU ^ state.regBD;
        state.regAd = state.regBD ^ state.regAd;
        // regAd now steers the updates down to the regBu fold. Terms pair it with values formed in
        // the first block (regBK, regBX, regCx, regCy, regCe, regCC, regCA, regCB, regCD, regAR,
        // regBZ, regCE, regBR, regCw, regS2, regW, regCz). Those values must survive untouched
        // until here.
        state.regBK = state.regBK & state.regAd;
        state.regBK = state.regBX ^ state.regBK;
        state.regBK = state.regV & ~state.regBK;
        state.regCx = state.regAd | state.regCx;
        state.regCx = state.regBX ^ state.regCx;
        state.regAH = state.regCx ^ state.regAH;
        state.regAg = state.regAg & ~state.regAd;
        state.regAg = state.regBR ^ state.regAg;
        state.regAg = state.regV & state.regAg;
        state.regCx = state.regCy & state.regAd;
        state.regCx = state.regCe ^ state.regCx;
        state.regBK = state.regCx ^ state.regBK;
        state.regBK = state.regAL & ~state.regBK;
        state.regBK = state.regAH ^ state.regBK;
        // regAI absorbs the first regBK result of this block. regBK is then reused for new terms
        // that end in regK2.
        state.regAI = state.regBK ^ state.regAI;
        state.regBK = state.regAd & state.regBR;
        state.regBK = state.regAl ^ state.regBK;
        state.regCF = state.regAd & ~state.regCF;
        state.regCF = state.regI2 ^ state.regCF;
        state.regCF = state.regV & ~state.regCF;
        state.regCC = state.regCC & state.regAd;
        state.regCC = state.regCA ^ state.regCC;
        state.regCC = state.regV & ~state.regCC;
        state.regCC = state.regBK ^ state.regCC;
        state.regBK = state.regCB & state.regAd;
        state.regBK = state.regCD ^ state.regBK;
        state.regBK = state.regV & state.regBK;
        state.regCD = state.regAd | state.regAl;
        state.regCD = state.regAR ^ state.regCD;
        state.regCA = state.regAd & ~state.regAR;
        state.regCA = state.regBZ ^ state.regCA;
        state.regCA = state.regV & state.regCA;
        state.regCA = state.regCD ^ state.regCA;
        state.regCE = state.regCE & ~state.regAd;
        state.regCE = state.regBR ^ state.regCE;
        state.regCy = state.regAd & ~state.regCy;
        state.regCy = state.regAl ^ state.regCy;
        state.regCF = state.regCy ^ state.regCF;
        state.regCF = state.regAL & ~state.regCF;
        state.regCF = state.regCA ^ state.regCF;
        // This XOR with regAe is the last change to regCF before the regW2 block reads it. regCF
        // and regCf are different fields.
        state.regCF = state.regCF ^ state.regAe;
        state.regCw = state.regAd & ~state.regCw;
        state.regCw = state.regAR ^ state.regCw;
        state.regAg = state.regCw ^ state.regAg;
        state.regS2 = state.regS2 & state.regAd;
        state.regS2 = state.regW ^ state.regS2;
        state.regBK = state.regS2 ^ state.regBK;
        state.regBK = state.regAL & ~state.regBK;
        state.regBK = state.regCC ^ state.regBK;
        state.regK2 = state.regBK ^ state.regK2;
        state.regCB = state.regCB & state.regAd;
        state.regCB = state.regCz ^ state.regCB;
        state.regCB = state.regV & ~state.regCB;
        state.regCB = state.regCE ^ state.regCB;
        state.regCB = state.regAL & state.regCB;
        state.regCB = state.regAg ^ state.regCB;
        // regBu is updated only here, after every step above that used it as an OR or clear mask.
        state.regBu = state.regCB ^ state.regBu;
        // regAS, regAq, regBB, regBa and regCk each finish a short chain, and the results
        // accumulate through regAf into regBz.
        state.regAS = state.regM & ~state.regAS;
        state.regAS = state.regAq ^ state.regAS;
        state.regAS = state.regAS & ~state.regBC;
        state.regAq = state.regM & ~state.regE;
        state.regAq = state.regBJ ^ state.regAq;
        state.regAq = state.regAq & state.regAc;
        state.regAq = state.regBB ^ state.regAq;
        state.regBB = state.regM & ~state.regCi;
        state.regBB = state.regBv ^ state.regBB;
        state.regBa = state.regBB ^ state.regBa;
        state.regCk = state.regBa ^ state.regCk;
        state.regAf = state.regCk ^ state.regAf;
        // Steps earlier in this call that read regBz, such as the clear of regA2, used its value
        // from before the call. Steps from here on use the new value.
        state.regBz = state.regAf ^ state.regBz;
        // regBv is rebuilt from regM, regE, regAc, regD2, regAy and regAq, then folded through
        // regAN into regBr.
        state.regBv = state.regM & state.regBv;
        state.regBv = state.regE ^ state.regBv;
        state.regBv = state.regAc | state.regBv;
        state.regBv = state.regD2 ^ state.regBv;
        state.regBv = state.regBv & ~state.regAy;
        state.regBv = state.regAq ^ state.regBv;
        state.regAN = state.regBv ^ state.regAN;
        state.regBr = state.regAN ^ state.regBr;
        state.regAN = state.regBr | state.regH;
        state.regBv = state.regBY & ~state.regBr;
        // regAo and regBy are combined, widened by regAy, and XORed with regBh. They reach regAj
        // through regB.
        state.regAo = state.regM & ~state.regAo;
        state.regAo = state.regBx ^ state.regAo;
        state.regBy = state.regAo ^ state.regBy;
        state.regBy = state.regAy | state.regBy;
        state.regBy = state.regBh ^ state.regBy;
        state.regB = state.regBy ^ state.regB;
        state.regAj = state.regB ^ state.regAj;
        // With regAj updated, many masks of regAj are built against regH2, regL, regBH, regAA,
        // regCj, regF and regP2. Some are rebuilt from the same inputs: regBy, regAo, regW and
        // regCD all start as regAj AND regH2, and each copy feeds a different chain.
        state.regB = state.regAj & ~state.regH2;
        state.regBy = state.regAj & state.regH2;
        state.regBy = state.regL ^ state.regBy;
        state.regBh = state.regAj & state.regBH;
        state.regAo = state.regAj & state.regH2;
        state.regAo = state.regBL ^ state.regAo;
        state.regBx = state.regF & ~state.regAj;
        state.regAq = state.regAj & ~state.regP2;
        state.regD2 = state.regAj & state.regAA;
        state.regD2 = state.regBH ^ state.regD2;
        state.regAf = state.regAj & ~state.regH2;
        state.regAf = state.regBH ^ state.regAf;
        state.regCk = state.regAj & ~state.regL;
        state.regCk = state.regBL ^ state.regCk;
        state.regBa = state.regAa ^ state.regAj;
        // regBB is regAj OR regF, so regBJ works out to regAj AND NOT regF. regCz, regF AND NOT
        // (regAj AND regF), works out to regF AND NOT regAj.
        state.regBB = state.regAj | state.regF;
        state.regBJ = state.regBB & ~state.regF;
        state.regCB = state.regP2 | state.regBB;
        state.regAg = state.regBB & ~state.regP2;
        state.regCE = state.regAj & state.regF;
        state.regCz = state.regF & ~state.regCE;
        state.regBK = state.regCz & ~state.regP2;
        state.regCC = state.regP2 | state.regCz;
        state.regS2 = state.regBL ^ state.regAj;
        state.regW = state.regAj & state.regH2;
        state.regCw = state.regAj ^ state.regF;
        state.regAR = state.regAj & ~state.regBH;
        state.regAR = state.regH2 ^ state.regAR;
        state.regAa = state.regAj & ~state.regAa;
        state.regAa = state.regL ^ state.regAa;
        state.regCA = state.regAj & state.regAA;
        state.regCA = state.regH2 ^ state.regCA;
        state.regCy = state.regAj & ~state.regF;
        state.regCy = state.regCy & ~state.regP2;
        state.regBR = state.regAj & state.regCj;
        state.regBR = state.regBH ^ state.regBR;
        state.regCD = state.regAj & state.regH2;
        state.regCD = state.regBH ^ state.regCD;
        // regBH is free again and becomes the start of a chain through regAS and regR2 that folds
        // into regD.
        state.regBH = state.regM & ~state.regE;
        state.regBH = state.regBj ^ state.regBH;
        state.regAS = state.regBH ^ state.regAS;
        state.regR2 = state.regAS ^ state.regR2;
        state.regD = state.regR2 ^ state.regD;
        // regD gates the next block. The usual pattern is: a value AND NOT regD, XOR with a
        // partner, cleared where regAb is set, sometimes masked by regT. Results land in regC2,
        // regCd, regE2 and finally regW2.
        state.regR2 = state.regD & ~state.regH2;
        state.regR2 = state.regBy ^ state.regR2;
        state.regCA = state.regCA & ~state.regD;
        state.regCA = state.regS2 ^ state.regCA;
        state.regS2 = state.regBh & ~state.regD;
        state.regS2 = state.regL ^ state.regS2;
        state.regS2 = state.regS2 & ~state.regAb;
        state.regBR = state.regBR & ~state.regD;
        state.regBR = state.regW ^ state.regBR;
        state.regBL = state.regBL | state.regD;
        state.regBL = state.regAo ^ state.regBL;
        state.regBL = state.regBL & ~state.regAb;
        state.regAo = state.regCD & ~state.regD;
        state.regAo = state.regAA ^ state.regAo;
        state.regAo = state.regAo & ~state.regAb;
        state.regAA = state.regCj & ~state.regD;
        state.regAA = state.regCD ^ state.regAA;
        state.regAA = state.regAA & ~state.regAb;
        state.regAA = state.regBR ^ state.regAA;
        state.regAA = state.regT & ~state.regAA;
        state.regBR = state.regD & ~state.regH2;
        state.regBR = state.regCj ^ state.regBR;
        state.regCj = state.regD2 & ~state.regD;
        state.regCj = state.regAa ^ state.regCj;
        state.regAo = state.regCj ^ state.regAo;
        state.regAo = state.regT & ~state.regAo;
        state.regCj = state.regV2 & ~state.regD;
        state.regAa = state.regD | state.regBa;
        state.regAa = state.regAa & ~state.regAb;
        state.regCk = state.regCk | state.regD;
        state.regCk = state.regAf ^ state.regCk;
        state.regCk = state.regAb | state.regCk;
        state.regCk = state.regR2 ^ state.regCk;
        state.regAA = state.regCk ^ state.regAA;
        // regC2 takes the first finished term. regAA is then reused for the regD AND regB term.
        state.regC2 = state.regAA ^ state.regC2;
        state.regAA = state.regD & state.regB;
        state.regAA = state.regAA & ~state.regAb;
        state.regAA = state.regBR ^ state.regAA;
        state.regAA = state.regT & ~state.regAA;
        state.regBR = state.regAR & ~state.regD;
        state.regBR = state.regBy ^ state.regBR;
        state.regAa = state.regBR ^ state.regAa;
        state.regAo = state.regAa ^ state.regAo;
        // regCd is updated here. It is read later as the partner of regG and regAy.
        state.regCd = state.regAo ^ state.regCd;
        state.regBh = state.regD & ~state.regBh;
        state.regBh = state.regAR ^ state.regBh;
        state.regS2 = state.regBh ^ state.regS2;
        state.regBa = state.regD & ~state.regBa;
        state.regBa = state.regBy ^ state.regBa;
        state.regBL = state.regBa ^ state.regBL;
        state.regBL = state.regT & ~state.regBL;
        state.regBL = state.regS2 ^ state.regBL;
        // regE2 is updated here. It is later paired with regY and then with regA.
        state.regE2 = state.regBL ^ state.regE2;
        state.regB = state.regD & state.regB;
        state.regB = state.regD2 ^ state.regB;
        state.regB = state.regAb | state.regB;
        state.regB = state.regCA ^ state.regB;
        state.regAA = state.regB ^ state.regAA;
        state.regW2 = state.regAA ^ state.regW2;
        // In this lane split of regCF and regW2, regD2 = (regCF AND NOT regW2) OR regW2 equals
        // regCF OR regW2, the same as regAA. regS2 = regW2 AND NOT (regW2 AND NOT regCF) equals
        // regW2 AND regCF, the same as regBa. Example lane regCF=1, regW2=0: regAA=1, regB=1,
        // regCA=1, regD2=1, regBL=0, regS2=0, regBa=0.
        state.regAA = state.regCF | state.regW2;
        state.regB = state.regCF ^ state.regW2;
        state.regCA = state.regCF & ~state.regW2;
        state.regD2 = state.regCA | state.regW2;
        state.regBL = state.regW2 & ~state.regCF;
        state.regS2 = state.regW2 & ~state.regBL;
        state.regBa = state.regW2 & state.regCF;
        // regA2 is folded into regAt, then through regBk (masked by regBn, XORed with regAQ) into
        // regAY and regS.
        state.regAt = state.regA2 ^ state.regAt;
        state.regBk = state.regAt ^ state.regBk;
        state.regBk = state.regBn & ~state.regBk;
        state.regBk = state.regAQ ^ state.regBk;
        state.regAY = state.regBk ^ state.regAY;
        state.regS = state.regAY ^ state.regS;
        // regS pivots against regBC and regBs, with regAe as a mask. regK is ORed into several
        // results, and regBe is ORed into or clears others. The chain ends in regCa, regAu and
        // regCg, which fold into regX2.
        state.regAY = state.regS & ~state.regBC;
        // Both lines compute regAY AND NOT regBs from the same regAY. The operation is idempotent,
        // so regBk and the new regAY hold equal values.
        state.regBk = state.regAY & ~state.regBs;
        state.regAY = state.regAY & ~state.regBs;
        state.regAQ = state.regBC | state.regS;
        state.regAt = state.regBs | state.regAQ;
        state.regAt = state.regAQ ^ state.regAt;
        state.regAE = state.regAt ^ state.regAE;
        state.regAE = state.regK | state.regAE;
        state.regAt = state.regAQ & ~state.regBC;
        state.regAt = state.regBs | state.regAt;
        state.regAY = state.regAQ ^ state.regAY;
        state.regAY = state.regAe & ~state.regAY;
        state.regAY = state.regBC ^ state.regAY;
        state.regCg = state.regAY ^ state.regCg;
        state.regCg = state.regBe | state.regCg;
        state.regAY = state.regBC & ~state.regS;
        state.regAV = state.regAY ^ state.regAV;
        state.regAV = state.regAe & state.regAV;
        state.regAE = state.regAV ^ state.regAE;
        state.regAE = state.regAE & ~state.regBe;
        state.regAV = state.regAY & ~state.regBs;
        state.regAV = state.regAV & ~state.regAe;
        state.regAV = state.regK | state.regAV;
        state.regAY = state.regAY & ~state.regBs;
        state.regAY = state.regAQ ^ state.regAY;
        state.regAX = state.regAY ^ state.regAX;
        state.regAX = state.regK | state.regAX;
        state.regAY = state.regS ^ state.regBC;
        state.regA2 = state.regBs | state.regAY;
        state.regA2 = state.regAQ ^ state.regA2;
        state.regBy = state.regAe & ~state.regA2;
        state.regBk = state.regAY ^ state.regBk;
        state.regBk = state.regAe | state.regBk;
        state.regBh = state.regS & state.regBC;
        state.regAu = state.regBh ^ state.regAu;
        state.regAu = state.regK | state.regAu;
        state.regAR = state.regBh & ~state.regBs;
        state.regAR = state.regAQ ^ state.regAR;
        state.regAR = state.regK | state.regAR;
        state.regAo = state.regBs | state.regBh;
        state.regAo = state.regBh ^ state.regAo;
        state.regCh = state.regAo ^ state.regCh;
        state.regCh = state.regK | state.regCh;
        state.regAo = state.regBh & state.regAe;
        state.regAa = state.regBs | state.regBh;
        state.regAa = state.regAY ^ state.regAa;
        state.regAo = state.regAa ^ state.regAo;
        state.regAV = state.regAo ^ state.regAV;
        state.regAo = state.regBC & ~state.regBh;
        state.regAa = state.regBs | state.regAo;
        state.regAa = state.regAe & ~state.regAa;
        state.regBR = state.regBs | state.regAo;
        state.regBR = state.regAQ ^ state.regBR;
        state.regAa = state.regBR ^ state.regAa;
        state.regAR = state.regAa ^ state.regAR;
        state.regAR = state.regAR & ~state.regBe;
        state.regAt = state.regAo ^ state.regAt;
        state.regCa = state.regAt ^ state.regCa;
        state.regAu = state.regCa ^ state.regAu;
        state.regCg = state.regAu ^ state.regCg;
        state.regX2 = state.regCg ^ state.regX2;
        // regBJ still holds regAj AND NOT regF from the regAj block. Combined with the new regX2,
        // it starts terms masked by regH2 and regN that end in regG.
        state.regCg = state.regBJ ^ state.regX2;
        state.regAu = state.regP2 | state.regCg;
        state.regCa = state.regCg & state.regP2;
        state.regCa = state.regCg ^ state.regCa;
        state.regCa = state.regH2 & ~state.regCa;
        state.regCg = state.regX2 & ~state.regCE;
        state.regCg = state.regBB ^ state.regCg;
        state.regAq = state.regCg ^ state.regAq;
        state.regAq = state.regH2 & ~state.regAq;
        state.regAo = state.regX2 & state.regCw;
        state.regAo = state.regBB ^ state.regAo;
        state.regAo = state.regP2 | state.regAo;
        state.regAa = state.regX2 & ~state.regBB;
        state.regAa = state.regBx ^ state.regAa;
        state.regAu = state.regAa ^ state.regAu;
        state.regAu = state.regH2 & ~state.regAu;
        state.regAa = state.regX2 & state.regAj;
        state.regAo = state.regAa ^ state.regAo;
        state.regAu = state.regAo ^ state.regAu;
        state.regAu = state.regN & state.regAu;
        state.regAo = state.regX2 & ~state.regCE;
        state.regAo = state.regBx ^ state.regAo;
        state.regCy = state.regAo ^ state.regCy;
        state.regAq = state.regCy ^ state.regAq;
        state.regAq = state.regN & state.regAq;
        state.regCy = state.regX2 & state.regAj;
        state.regCy = state.regF ^ state.regCy;
        state.regBK = state.regCy ^ state.regBK;
        state.regBK = state.regH2 & state.regBK;
        state.regCy = state.regX2 & ~state.regBB;
        state.regCy = state.regBJ ^ state.regCy;
        state.regBK = state.regCy ^ state.regBK;
        state.regBK = state.regN & ~state.regBK;
        state.regCw = state.regX2 & ~state.regCw;
        state.regCw = state.regCE ^ state.regCw;
        state.regAg = state.regCw ^ state.regAg;
        state.regCw = state.regX2 & state.regBB;
        state.regCw = state.regCz ^ state.regCw;
        state.regCC = state.regCw ^ state.regCC;
        state.regCC = state.regH2 & state.regCC;
        // regAF still holds regP2 OR regF from the first block. regAD still holds its masked value
        // from the regQ block. Both are consumed here and passed into regBK before regAD is
        // rebuilt from regX2 and regAj.
        state.regAF = state.regCw ^ state.regAF;
        state.regAD = state.regAF ^ state.regAD;
        state.regBK = state.regAD ^ state.regBK;
        state.regBK = state.regBK ^ state.regBs;
        state.regAD = state.regX2 & state.regAj;
        state.regAD = state.regAj ^ state.regAD;
        state.regAD = state.regAD & state.regP2;
        state.regAD = state.regH2 & ~state.regAD;
        state.regAD = state.regAg ^ state.regAD;
        state.regAg = state.regX2 & ~state.regBB;
        state.regAg = state.regBB ^ state.regAg;
        state.regCB = state.regAg ^ state.regCB;
        state.regCB = state.regH2 & state.regCB;
        state.regCB = state.regN & ~state.regCB;
        state.regCB = state.regAD ^ state.regCB;
        state.regG = state.regCB ^ state.regG;
        // regCB, regAD and regAg all start as regG AND NOT regCd. regBB = (regCd OR regG) XOR regG
        // works out to regCd AND NOT regG, and regAF is regCd OR regG. These values are used again
        // in the regY2 block.
        state.regCB = state.regG & ~state.regCd;
        state.regAD = state.regG & ~state.regCd;
        state.regAg = state.regG & ~state.regCd;
        state.regBB = state.regCd | state.regG;
        state.regBB = state.regG ^ state.regBB;
        state.regAF = state.regCd | state.regG;
        state.regCw = state.regX2 & ~state.regAj;
        state.regCw = state.regBJ ^ state.regCw;
        state.regBJ = state.regCw ^ state.regP2;
        state.regCC = state.regBJ ^ state.regCC;
        state.regAq = state.regCC ^ state.regAq;
        state.regY = state.regAq ^ state.regY;
        // These lane classes of regY against regE2 are written once and then left untouched until
        // the final regA block reads them (regAq, regBJ, regCz, regCE, regCy). regCE = regE2 AND
        // NOT regCz equals regY AND regE2, like regCC. regAo = regE2 OR regCy equals regE2 OR
        // regY, like regAq.
        state.regAq = state.regE2 | state.regY;
        state.regCC = state.regY & state.regE2;
        state.regBJ = state.regY ^ state.regE2;
        state.regCz = state.regE2 & ~state.regY;
        state.regCE = state.regE2 & ~state.regCz;
        state.regCy = state.regY & ~state.regE2;
        state.regAo = state.regE2 | state.regCy;
        // regCw, regCa and regAu collect the remaining regX2 terms and fold into regAc.
        state.regCw = state.regP2 | state.regCw;
        state.regCw = state.regCg ^ state.regCw;
        state.regCa = state.regCw ^ state.regCa;
        state.regAu = state.regCa ^ state.regAu;
        state.regAc = state.regAu ^ state.regAc;
        // regAt and regCh close the regS block, masked by regK and widened by regBe, before regCh
        // folds into regBn.
        state.regAt = state.regAe | state.regAt;
        state.regAt = state.regA2 ^ state.regAt;
        state.regAt = state.regAt & ~state.regK;
        state.regBh = state.regAe | state.regBh;
        state.regCh = state.regBh ^ state.regCh;
        state.regCh = state.regBe | state.regCh;
        state.regCh = state.regAV ^ state.regCh;
        state.regBn = state.regCh ^ state.regBn;
        // regBn pivots the longest block, with regBE, regL2, regCf and regP as common partners and
        // regBz and regBi as masks. Its results reach regQ, regO2, regBb, regK, regM, regAy and
        // regY2.
        state.regCh = state.regBn & ~state.regBE;
        state.regAV = state.regCh & ~state.regL2;
        state.regAV = state.regBn ^ state.regAV;
        state.regBh = state.regCf | state.regAV;
        state.regBh = state.regBn ^ state.regBh;
        state.regBh = state.regP | state.regBh;
        // regAe and regA2 both get regCh AND NOT regCf. Each then feeds a separate chain.
        state.regAe = state.regCh & ~state.regCf;
        state.regA2 = state.regCh & ~state.regCf;
        state.regCc = state.regBn & ~state.regCc;
        state.regCc = state.regB2 ^ state.regCc;
        // regB2 takes regBz AND the new regCc before regCc is rebuilt two lines later.
        state.regB2 = state.regBz & state.regCc;
        state.regAu = state.regBn | state.regAp;
        state.regAu = state.regAu & ~state.regBz;
        state.regAu = state.regCc ^ state.regAu;
        state.regCc = state.regBE & ~state.regBn;
        state.regCa = state.regCc & ~state.regL2;
        state.regCw = state.regCa & ~state.regCf;
        state.regCa = state.regCf | state.regCa;
        state.regBA = state.regBn | state.regBA;
        state.regBA = state.regAm ^ state.regBA;
        state.regB2 = state.regBA ^ state.regB2;
        state.regBA = state.regBE | state.regBn;
        state.regCg = state.regL2 | state.regBA;
        state.regBx = state.regCf | state.regBA;
        state.regBx = state.regBA ^ state.regBx;
        state.regAa = state.regBA & ~state.regL2;
        state.regAa = state.regBE ^ state.regAa;
        state.regA2 = state.regAa ^ state.regA2;
        state.regA2 = state.regP | state.regA2;
        state.regAa = state.regBA & ~state.regL2;
        state.regBR = state.regBA & ~state.regL2;
        state.regAQ = state.regBA & ~state.regBn;
        state.regCk = state.regL2 | state.regAQ;
        state.regCk = state.regCh ^ state.regCk;
        state.regR2 = state.regBA & ~state.regL2;
        state.regR2 = state.regCf | state.regR2;
        state.regCm = state.regBn & state.regCm;
        state.regCm = state.regBz & ~state.regCm;
        state.regAf = state.regBE & state.regBn;
        state.regCD = state.regAf & ~state.regL2;
        state.regCD = state.regBn ^ state.regCD;
        state.regW = state.regCf | state.regCD;
        state.regCD = state.regCD & state.regCf;
        state.regCD = state.regBn ^ state.regCD;
        state.regCD = state.regP | state.regCD;
        state.regAS = state.regBn & ~state.regAf;
        state.regBH = state.regL2 | state.regAS;
        state.regBH = state.regBA ^ state.regBH;
        state.regCa = state.regBH ^ state.regCa;
        state.regBh = state.regCa ^ state.regBh;
        state.regBR = state.regAS ^ state.regBR;
        state.regAv = state.regBR ^ state.regAv;
        state.regAv = state.regAv & ~state.regP;
        state.regAv = state.regBx ^ state.regAv;
        state.regAv = state.regBi & ~state.regAv;
        state.regCw = state.regAf ^ state.regCw;
        state.regBx = state.regAf & ~state.regL2;
        state.regBx = state.regCc ^ state.regBx;
        state.regCc = state.regL2 | state.regBn;
        state.regCc = state.regBA ^ state.regCc;
        state.regCc = state.regCf & ~state.regCc;
        state.regCc = state.regBn ^ state.regCc;
        state.regCc = state.regCc & ~state.regP;
        state.regG2 = state.regG2 & ~state.regBn;
        state.regAw = state.regBn & state.regAw;
        state.regAw = state.regAU ^ state.regAw;
        state.regAw = state.regBz & state.regAw;
        state.regAw = state.regCu ^ state.regAw;
        state.regAw = state.regCf | state.regAw;
        state.regAw = state.regB2 ^ state.regAw;
        // regQ is updated for a second time in this call. Steps above that read regQ used the
        // earlier value; steps from here on use this one.
        state.regQ = state.regAw ^ state.regQ;
        state.regAw = state.regQ & ~state.regCE;
        state.regAw = state.regY ^ state.regAw;
        state.regAw = state.regBu | state.regAw;
        state.regB2 = state.regQ & ~state.regCy;
        // regCu is overwritten only after the regAw chain above has read its earlier value.
        state.regCu = state.regBE ^ state.regBn;
        state.regAU = state.regCu & ~state.regL2;
        state.regAU = state.regAf ^ state.regAU;
        state.regW = state.regAU ^ state.regW;
        state.regCD = state.regW ^ state.regCD;
        state.regCg = state.regCu ^ state.regCg;
        state.regR2 = state.regCg ^ state.regR2;
        state.regA2 = state.regR2 ^ state.regA2;
        state.regAv = state.regA2 ^ state.regAv;
        // regO2 pivots against regCF, regW2 and the values left by the regW2 lane split (regBL,
        // regCA, regD2, regB, regAA, regBa).
        state.regO2 = state.regAv ^ state.regO2;
        state.regAv = state.regO2 & state.regCF;
        state.regAv = state.regCF ^ state.regAv;
        state.regA2 = state.regAA ^ state.regO2;
        state.regR2 = state.regO2 & state.regCF;
        state.regR2 = state.regW2 ^ state.regR2;
        state.regCg = state.regO2 & state.regBL;
        state.regW = state.regO2 & ~state.regCF;
        state.regW = state.regCF ^ state.regW;
        state.regAU = state.regO2 & state.regW2;
        state.regAU = state.regBL ^ state.regAU;
        state.regAf = state.regO2 & state.regCA;
        state.regAf = state.regD2 ^ state.regAf;
        // regD2 is read by the regAf step on the line above and only then overwritten. Swapping
        // the two lines would change regAf.
        state.regD2 = state.regO2 & state.regD2;
        state.regD2 = state.regBa ^ state.regD2;
        state.regBA = state.regO2 & ~state.regB;
        state.regBA = state.regBL ^ state.regBA;
        state.regBR = state.regO2 & ~state.regCF;
        state.regBR = state.regW2 ^ state.regBR;
        state.regAS = state.regO2 & ~state.regCF;
        state.regAS = state.regCA ^ state.regAS;
        state.regCa = state.regO2 & state.regB;
        state.regCa = state.regB ^ state.regCa;
        state.regBH = state.regO2 & ~state.regAA;
        state.regBH = state.regBa ^ state.regBH;
        state.regBa = state.regO2 & state.regCF;
        state.regBa = state.regCA ^ state.regBa;
        // regCA is reused for a term built from regCu, regCh and regAV. Combined with regCw and
        // regBh under the regBi mask, it folds into regBb.
        state.regCA = state.regCu & ~state.regL2;
        state.regCA = state.regCh ^ state.regCA;
        state.regAe = state.regCA ^ state.regAe;
        state.regAe = state.regAe & ~state.regP;
        state.regAe = state.regBi & ~state.regAe;
        state.regCA = state.regCf | state.regCu;
        state.regCA = state.regAV ^ state.regCA;
        state.regCA = state.regCA & ~state.regP;
        state.regCA = state.regCw ^ state.regCA;
        state.regCA = state.regBi & state.regCA;
        state.regCA = state.regBh ^ state.regCA;
        state.regBb = state.regCA ^ state.regBb;
        // regAa and regCc combine with regAe and fold into regK. regK is also used as an OR mask
        // in the regS block, so that block read its value from before this call.
        state.regAa = state.regCu ^ state.regAa;
        state.regAa = state.regCf | state.regAa;
        state.regAa = state.regCk ^ state.regAa;
        state.regCc = state.regAa ^ state.regCc;
        state.regAe = state.regCc ^ state.regAe;
        state.regK = state.regAe ^ state.regK;
        // regCq, regAP, regBp and regCr are each gated by regBn and regBz. The regCr chain folds
        // into regM, its second update in this call.
        state.regCq = state.regCq & ~state.regBn;
        state.regAP = state.regBn & state.regAP;
        state.regAP = state.regBz & state.regAP;
        state.regBp = state.regBn & ~state.regBp;
        state.regBp = state.regCv ^ state.regBp;
        state.regBp = state.regBz & state.regBp;
        state.regBp = state.regG2 ^ state.regBp;
        state.regBp = state.regCf | state.regBp;
        state.regCr = state.regBn & state.regCr;
        state.regCr = state.regAT ^ state.regCr;
        state.regCr = state.regBz & state.regCr;
        state.regCr = state.regCq ^ state.regCr;
        state.regCr = state.regCf | state.regCr;
        state.regCr = state.regAu ^ state.regCr;
        state.regM = state.regCr ^ state.regM;
        // regCr is rebuilt from regCf, regBn, regBx, regP and regAi, masked by regBi, and XORed
        // with regCD. The result folds into regAy.
        state.regCr = state.regCf | state.regBn;
        state.regCr = state.regBx ^ state.regCr;
        state.regCr = state.regP | state.regCr;
        state.regCs = state.regBn & ~state.regCs;
        state.regCs = state.regAi ^ state.regCs;
        state.regAi = state.regL2 | state.regBn;
        state.regAi = state.regCf | state.regAi;
        state.regAi = state.regAQ ^ state.regAi;
        state.regCr = state.regAi ^ state.regCr;
        state.regCr = state.regBi & ~state.regCr;
        state.regCr = state.regCD ^ state.regCr;
        state.regAy = state.regCr ^ state.regAy;
        // Lane classes of regAy and regG are combined with regCd. regCq is regG AND NOT regAy,
        // regCv is regAy AND NOT regG, and regG2 is (regAy AND regG) XOR regCd.
        state.regCr = state.regG | state.regAy;
        state.regCD = state.regCd | state.regCr;
        state.regCr = state.regCd | state.regCr;
        state.regCr = state.regAy ^ state.regCr;
        state.regAi = state.regAy ^ state.regG;
        state.regAQ = state.regCd | state.regAi;
        state.regBx = state.regAi & ~state.regCd;
        state.regAu = state.regAi ^ state.regCd;
        state.regCq = state.regG & ~state.regAy;
        // regAT = regG AND NOT regCq works out to regG AND regAy, before regCd is ORed in and
        // regCq is XORed back.
        state.regAT = state.regG & ~state.regCq;
        state.regAT = state.regCd | state.regAT;
        state.regAT = state.regCq ^ state.regAT;
        state.regCB = state.regCq ^ state.regCB;
        state.regBx = state.regCq ^ state.regBx;
        state.regG2 = state.regAy & state.regG;
        state.regG2 = state.regG2 ^ state.regCd;
        state.regCv = state.regAy & ~state.regG;
        state.regAe = state.regG | state.regCv;
        state.regAQ = state.regAe ^ state.regAQ;
        state.regAe = state.regAe & ~state.regCd;
        state.regAe = state.regAy ^ state.regAe;
        state.regCc = state.regCd | state.regCv;
        state.regCc = state.regAi ^ state.regCc;
        state.regAi = state.regCv & ~state.regCd;
        state.regAg = state.regCv ^ state.regAg;
        // The regCp chain, gated by regBn and regBz, joins regBp and folds into regY2.
        state.regCp = state.regBn & ~state.regCp;
        state.regCp = state.regBY ^ state.regCp;
        state.regCp = state.regBz & ~state.regCp;
        state.regCp = state.regCs ^ state.regCp;
        state.regBp = state.regCp ^ state.regBp;
        state.regY2 = state.regBp ^ state.regY2;
        // regY2 pivots the next block, with regAI as the usual mask. regAI was set in the regAd
        // block, so that block must stay before this one.
        state.regCr = state.regCr & ~state.regY2;
        state.regCr = state.regAu ^ state.regCr;
        state.regBp = state.regBB & state.regY2;
        state.regBp = state.regAF ^ state.regBp;
        state.regBp = state.regAI & ~state.regBp;
        state.regAe = state.regY2 | state.regAe;
        state.regAD = state.regY2 & ~state.regAD;
        state.regAD = state.regAQ ^ state.regAD;
        state.regBB = state.regBB & state.regY2;
        state.regBB = state.regCD ^ state.regBB;
        state.regBp = state.regBB ^ state.regBp;
        state.regBB = state.regCq & ~state.regY2;
        state.regBB = state.regCq ^ state.regBB;
        state.regBB = state.regAI & ~state.regBB;
        state.regBB = state.regAD ^ state.regBB;
        state.regCc = state.regY2 & ~state.regCc;
        state.regCc = state.regAu ^ state.regCc;
        state.regAF = state.regY2 & ~state.regAF;
        state.regAF = state.regBx ^ state.regAF;
        state.regAF = state.regAI & ~state.regAF;
        state.regAF = state.regAe ^ state.regAF;
        state.regCq = state.regY2 & ~state.regCq;
        state.regCq = state.regAy ^ state.regCq;
        state.regCq = state.regAI & ~state.regCq;
        state.regCq = state.regCr ^ state.regCq;
        state.regAT = state.regAT ^ state.regY2;
        state.regCr = state.regY2 & ~state.regG2;
        state.regCr = state.regAy ^ state.regCr;
        state.regCr = state.regCr & state.regAI;
        state.regCr = state.regAT ^ state.regCr;
        state.regG2 = state.regY2 | state.regG2;
        state.regG2 = state.regAu ^ state.regG2;
        state.regG2 = state.regAI & ~state.regG2;
        state.regAu = state.regG | state.regY2;
        state.regAg = state.regAg & state.regY2;
        state.regAg = state.regCB ^ state.regAg;
        state.regAg = state.regAI & ~state.regAg;
        state.regAg = state.regCc ^ state.regAg;
        state.regCc = state.regY2 & ~state.regG;
        state.regAi = state.regAi & state.regY2;
        state.regAi = state.regG ^ state.regAi;
        state.regG2 = state.regAi ^ state.regG2;
        state.regAi = state.regY2 & ~state.regG;
        // The regCt and regAm chains end in regAP, which is XORed with regS. regS still holds the
        // value it got in its single earlier update of this call.
        state.regCt = state.regBn & state.regCt;
        state.regCt = state.regBG ^ state.regCt;
        state.regAP = state.regCt ^ state.regAP;
        state.regAP = state.regAP & ~state.regCf;
        state.regAm = state.regBn & ~state.regAm;
        state.regAm = state.regCl ^ state.regAm;
        state.regCm = state.regAm ^ state.regCm;
        state.regAP = state.regCm ^ state.regAP;
        state.regAP = state.regAP ^ state.regS;
        // regBs is rebuilt from regS and regAY, then folded through regBk, regAt and regAR into
        // regBl.
        state.regBs = state.regS & ~state.regBs;
        state.regBs = state.regAY ^ state.regBs;
        state.regBk = state.regBs ^ state.regBk;
        state.regAt = state.regBk ^ state.regAt;
        state.regAR = state.regAt ^ state.regAR;
        state.regBl = state.regAR ^ state.regBl;
        // Lane classes of regBl against regJ2 and regBE, masked by regAl and regAL, feed four
        // folds: regE, regO, regM2 and regA.
        state.regAR = state.regJ2 & ~state.regBl;
        state.regAt = state.regBE & state.regAR;
        state.regBk = state.regBl & state.regJ2;
        state.regAY = state.regBE & state.regBk;
        state.regAY = state.regAR ^ state.regAY;
        state.regAY = state.regAl | state.regAY;
        state.regAR = state.regJ2 | state.regBl;
        state.regAR = state.regBE & ~state.regAR;
        state.regAR = state.regAR & state.regAl;
        state.regAR = state.regAW ^ state.regAR;
        state.regAW = state.regBl & ~state.regJ2;
        state.regS = state.regBE & state.regAW;
        state.regS = state.regAW ^ state.regS;
        state.regS = state.regS & state.regAl;
        state.regAt = state.regAW ^ state.regAt;
        state.regCm = state.regAl | state.regAt;
        state.regAt = state.regAt & state.regAl;
        state.regAW = state.regJ2 | state.regAW;
        state.regAm = state.regBE & state.regAW;
        state.regAm = state.regBk ^ state.regAm;
        state.regAt = state.regAm ^ state.regAt;
        state.regAW = state.regAW ^ state.regBE;
        state.regAW = state.regAl & state.regAW;
        state.regAW = state.regBM ^ state.regAW;
        state.regAW = state.regAL & ~state.regAW;
        state.regBM = state.regBl & ~state.regAl;
        state.regBM = state.regBS ^ state.regBM;
        state.regBM = state.regAL & ~state.regBM;
        state.regBM = state.regAt ^ state.regBM;
        state.regBM = state.regBM & ~state.regBi;
        state.regAt = state.regBl ^ state.regJ2;
        state.regBO = state.regAt ^ state.regBO;
        state.regBO = state.regAL & state.regBO;
        state.regBO = state.regAR ^ state.regBO;
        state.regAR = state.regBE & ~state.regAt;
        state.regAR = state.regJ2 ^ state.regAR;
        state.regBS = state.regAl | state.regAR;
        state.regAR = state.regAl | state.regAR;
        state.regAm = state.regBE & ~state.regAt;
        state.regAm = state.regBl ^ state.regAm;
        state.regAR = state.regAm ^ state.regAR;
        state.regAR = state.regAL & ~state.regAR;
        state.regAR = state.regCm ^ state.regAR;
        state.regAR = state.regAR & ~state.regBi;
        state.regCm = state.regBE & ~state.regAt;
        state.regCm = state.regAl | state.regCm;
        state.regBk = state.regBE & ~state.regBl;
        state.regBk = state.regAt ^ state.regBk;
        state.regBk = state.regBk ^ state.regAl;
        state.regBI = state.regBl ^ state.regBI;
        state.regAY = state.regBI ^ state.regAY;
        state.regT2 = state.regAY ^ state.regT2;
        state.regAR = state.regT2 ^ state.regAR;
        state.regE = state.regAR ^ state.regE;
        // regR2 still holds regW2 XOR (regO2 AND regCF) from the regO2 block. It is cleared in
        // lanes where the new regE is set.
        state.regR2 = state.regR2 & ~state.regE;
        state.regAR = state.regAL & state.regBI;
        state.regAR = state.regBk ^ state.regAR;
        state.regBM = state.regAR ^ state.regBM;
        state.regO = state.regBM ^ state.regO;
        // Lane classes of regO, regY2 and regG are built here. regT2 and regAY both start as regBk
        // AND NOT regG, where regBk is regO AND NOT regY2.
        state.regBM = state.regO ^ state.regY2;
        state.regAR = state.regG | state.regO;
        state.regAR = state.regBM ^ state.regAR;
        state.regBk = state.regO & ~state.regY2;
        state.regT2 = state.regBk & ~state.regG;
        state.regAY = state.regBk & ~state.regG;
        state.regCl = state.regY2 | state.regBk;
        state.regCt = state.regCl & ~state.regG;
        state.regBG = state.regCl & ~state.regG;
        state.regBG = state.regY2 ^ state.regBG;
        state.regAi = state.regBk ^ state.regAi;
        state.regCB = state.regBk & ~state.regG;
        state.regCB = state.regY2 ^ state.regCB;
        state.regAT = state.regO | state.regY2;
        state.regAu = state.regAT ^ state.regAu;
        state.regAT = state.regO & ~state.regG;
        state.regAe = state.regY2 & ~state.regO;
        state.regAY = state.regAe ^ state.regAY;
        state.regBx = state.regY2 & ~state.regAe;
        state.regCt = state.regBx ^ state.regCt;
        state.regAD = state.regG | state.regBx;
        state.regAD = state.regAe ^ state.regAD;
        state.regCD = state.regAe & ~state.regG;
        state.regCD = state.regCl ^ state.regCD;
        state.regCl = state.regAe ^ state.regG;
        state.regAQ = state.regO & ~state.regG;
        state.regAQ = state.regO ^ state.regAQ;
        state.regCp = state.regO & state.regY2;
        state.regCp = state.regCp & ~state.regG;
        state.regCp = state.regBx ^ state.regCp;
        // regBS is combined with regBI, regAL and regCm, widened by regBi, and XORed with regBO
        // before folding into regM2.
        state.regBS = state.regBI ^ state.regBS;
        state.regBS = state.regAL & state.regBS;
        state.regCm = state.regBI ^ state.regCm;
        state.regBS = state.regCm ^ state.regBS;
        state.regBS = state.regBS | state.regBi;
        state.regBS = state.regBO ^ state.regBS;
        state.regM2 = state.regBS ^ state.regM2;
        // regBS is reused for regBE AND regBl XOR regAt. Through regAt, regAW and the regAL and
        // regBi masks it reaches regA.
        state.regBS = state.regBE & state.regBl;
        state.regBS = state.regAt ^ state.regBS;
        state.regAt = state.regAl & state.regBS;
        state.regAt = state.regBI ^ state.regAt;
        state.regAW = state.regAt ^ state.regAW;
        state.regBS = state.regAl & ~state.regBS;
        state.regBS = state.regAm ^ state.regBS;
        state.regBS = state.regAL & state.regBS;
        state.regBS = state.regS ^ state.regBS;
        state.regBS = state.regBi | state.regBS;
        state.regBS = state.regAW ^ state.regBS;
        state.regA = state.regBS ^ state.regA;
        // regA pivots the final block against regE2 and the regY and regE2 classes kept from the
        // regY block. regQ and regBu act as masks. regS and regAW both become regQ AND NOT (regE2
        // XOR (regA AND regCy)).
        state.regBS = state.regA & state.regE2;
        state.regBS = state.regE2 ^ state.regBS;
        state.regBS = state.regQ & ~state.regBS;
        state.regAW = state.regA & state.regCy;
        state.regAW = state.regE2 ^ state.regAW;
        state.regS = state.regQ & ~state.regAW;
        state.regAW = state.regQ & ~state.regAW;
        state.regAm = state.regE2 ^ state.regA;
        state.regAm = state.regQ & ~state.regAm;
        state.regAt = state.regA & state.regBJ;
        state.regAt = state.regBJ ^ state.regAt;
        state.regBI = state.regQ & ~state.regA;
        state.regBO = state.regA & state.regE2;
        state.regBO = state.regCE ^ state.regBO;
        state.regBO = state.regQ & ~state.regBO;
        state.regCm = state.regA & ~state.regCy;
        state.regCm = state.regCz ^ state.regCm;
        state.regBI = state.regCm ^ state.regBI;
        state.regBS = state.regCm ^ state.regBS;
        state.regBS = state.regBS & ~state.regBu;
        state.regCm = state.regA & ~state.regE2;
        state.regCm = state.regCz ^ state.regCm;
        state.regCm = state.regQ & state.regCm;
        state.regBx = state.regA & state.regCz;
        state.regBx = state.regCz ^ state.regBx;
        state.regCs = state.regA & ~state.regCz;
        state.regCs = state.regY ^ state.regCs;
        state.regAm = state.regCs ^ state.regAm;
        state.regAm = state.regAm & ~state.regBu;
        // regAq still holds regE2 OR regY from the regY block when it is masked here by regA.
        state.regAq = state.regA & ~state.regAq;
        state.regAq = state.regAq & ~state.regQ;
        state.regAq = state.regBu | state.regAq;
        state.regAq = state.regBI ^ state.regAq;
        state.regBI = state.regA & state.regY;
        state.regBI = state.regCE ^ state.regBI;
        state.regBI = state.regQ & ~state.regBI;
        state.regCs = state.regA & state.regE2;
        state.regCs = state.regQ & ~state.regCs;
        state.regCs = state.regAt ^ state.regCs;
        state.regCs = state.regCs & ~state.regBu;
        state.regCv = state.regA & ~state.regCz;
        state.regCv = state.regE2 ^ state.regCv;
        // regB2 still carries regQ AND NOT regCy from just after the second regQ update. It
        // absorbs regCv and passes everything to regAw, the last register this call writes.
        state.regB2 = state.regCv ^ state.regB2;
        state.regAw = state.regB2 ^ state.regAw;
    }
}
