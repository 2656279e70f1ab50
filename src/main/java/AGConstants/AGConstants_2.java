package AGConstants;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

import static BrabeRix.AG2DRectTexture.AG2DRectTextureMake;
import static BrabeRix.AG2DRectTexturesArray.AG2DRectTexturesArrayMake;

/**
 * Engine sprites in the 1024x1024 buttons atlas (AGTextureManager.atlasButtonsTexture, drawable
 * "buttons"), read as x, y, width, height, then the atlas size, like ElveVik/Tx.java. Only the
 * rectangles taken from Tx are real positions; the others are placeholders sized for where they
 * are drawn, since the atlas itself is a placeholder. Elements copy the rectangles they get, so
 * sharing these instances is safe. Also holds the currency granted per rewarded video.
 */
public class AGConstants_2 {

    /**
     * Empty texture for containers and shapes: zero width, so AG2DRectTexture.isTextureNull is
     * true and nothing is drawn; the atlas size stays non-zero to avoid 0/0.
     */
    public static AG2DRectTexture textureNull = AG2DRectTextureMake(0,0,0,0,1024,1024);

    /** Ticket icon; same rectangle as Tx.texturePrimary_currency_medium. */
    public static AG2DRectTexture texturePrimaryCurrency = AG2DRectTextureMake(213,695,44,41,1024,1024);

    /** Round bases of the side and circular menu buttons and of the close/previous buttons. */
    public static AG2DRectTexture textureButtonMenu = AG2DRectTextureMake(0,0,84,84,1024,1024);
    public static AG2DRectTexture textureButtonRedRelieve = AG2DRectTextureMake(84,0,70,70,1024,1024);
    public static AG2DRectTexture textureButtonBlueRelieve = AG2DRectTextureMake(154,0,70,70,1024,1024);

    public static AG2DRectTexture textureAppIcon = AG2DRectTextureMake(224,0,96,96,1024,1024);

    /** Tutorial hand; the finger frames follow it. */
    public static AG2DRectTexture textureBaseMano = AG2DRectTextureMake(320,0,84,96,1024,1024);

    /**
     * Finger frames 0 to 4 of the tutorial tap (AGArraysManager cycles dedoFrame 0..4).
     */
    public static AG2DRectTexture[] textureDedo = {
        AG2DRectTextureMake(404,0,36,52,1024,1024),
        AG2DRectTextureMake(440,0,36,52,1024,1024),
        AG2DRectTextureMake(476,0,36,52,1024,1024),
        AG2DRectTextureMake(512,0,36,52,1024,1024),
        AG2DRectTextureMake(548,0,36,52,1024,1024)
    };

    /**
     * Finger offset from the hand centre for each frame, in atlas pixels (scaled by the zoom, x
     * mirrored when the hand is flipped). The hand sits right of and below the element, so the
     * finger points up-left and moves in and back out.
     */
    public static AG2DPoint[] displaceDedo = {
        AG2DPoint.AG2DPointMake(-30,24),
        AG2DPoint.AG2DPointMake(-33,22),
        AG2DPoint.AG2DPointMake(-36,20),
        AG2DPoint.AG2DPointMake(-33,22),
        AG2DPoint.AG2DPointMake(-30,24)
    };

    /** Rotating loader icon of the loading screen. */
    public static AG2DRectTexture textureIconLoading = AG2DRectTextureMake(584,0,48,48,1024,1024);

    /** Logo; same rectangle as Tx.logo. Its height is a divisor, so it must not be zero. */
    public static AG2DRectTexture agLogo = AG2DRectTextureMake(627,0,397,122,1024,1024);

    /** Dot of the waiting spinner; same rectangle as Tx.textureBallBlack. */
    public static AG2DRectTexture ballBlack = AG2DRectTextureMake(617,874,50,50,1024,1024);

    /** White glow; same rectangle as Tx.brilloBlanco. */
    public static AG2DRectTexture brilloBlanco = AG2DRectTextureMake(0,648,23,130,1024,1024);

    /** Closed padlock; same rectangle as Tx.textureIconCandado. */
    public static AG2DRectTexture textureIconCandadoCerrado = AG2DRectTextureMake(625,549,40,61,1024,1024);

    /** Treasure chests. */
    public static AG2DRectTexture textureCofre4h = AG2DRectTextureMake(0,96,64,56,1024,1024);
    public static AG2DRectTexture textureCofre8h = AG2DRectTextureMake(64,96,64,56,1024,1024);
    public static AG2DRectTexture textureCofre24h = AG2DRectTextureMake(128,96,64,56,1024,1024);

    /** Sound and music icons, and the red bar drawn over them when off. */
    public static AG2DRectTexture textureIconSFX = AG2DRectTextureMake(192,96,52,52,1024,1024);
    public static AG2DRectTexture textureIconMusic = AG2DRectTextureMake(244,96,52,52,1024,1024);
    public static AG2DRectTexture textureIconNegativeRed = AG2DRectTextureMake(296,96,56,56,1024,1024);

    public static AG2DRectTexture textureIconTrofeo = AG2DRectTextureMake(352,96,52,52,1024,1024);
    public static AG2DRectTexture textureIconMoreGames = AG2DRectTextureMake(404,96,52,52,1024,1024);
    public static AG2DRectTexture textureIconExit = AG2DRectTextureMake(456,96,52,52,1024,1024);
    public static AG2DRectTexture texturePromotionsIcon = AG2DRectTextureMake(508,96,52,52,1024,1024);
    public static AG2DRectTexture textureIconAchievements = AG2DRectTextureMake(560,96,52,52,1024,1024);

    public static AG2DRectTexture textureIconRestoreSquare = AG2DRectTextureMake(0,160,52,52,1024,1024);
    public static AG2DRectTexture textureIconSelectLanguage = AG2DRectTextureMake(52,160,52,52,1024,1024);
    public static AG2DRectTexture textureIconFacebookSquare = AG2DRectTextureMake(104,160,48,48,1024,1024);
    public static AG2DRectTexture textureIconQuestionSquare = AG2DRectTextureMake(152,160,48,48,1024,1024);
    public static AG2DRectTexture textureIconFacebook = AG2DRectTextureMake(200,160,40,40,1024,1024);
    public static AG2DRectTexture textureIconQuestion = AG2DRectTextureMake(240,160,40,56,1024,1024);
    public static AG2DRectTexture textureYellowStar = AG2DRectTextureMake(280,160,40,38,1024,1024);
    public static AG2DRectTexture textureIconVideo = AG2DRectTextureMake(320,160,56,40,1024,1024);
    public static AG2DRectTexture textureIconLlaves = AG2DRectTextureMake(376,160,52,40,1024,1024);
    public static AG2DRectTexture textureIconCross = AG2DRectTextureMake(428,160,36,36,1024,1024);
    public static AG2DRectTexture textureIconArrow = AG2DRectTextureMake(464,160,36,32,1024,1024);
    public static AG2DRectTexture textureIconArrowGrey = AG2DRectTextureMake(500,160,32,28,1024,1024);
    public static AG2DRectTexture textureIconPlus = AG2DRectTextureMake(532,160,28,28,1024,1024);
    public static AG2DRectTexture textureIconNoInternet = AG2DRectTextureMake(560,160,64,64,1024,1024);

    /** Strip for the tubular ellipse behind the circular menu. */
    public static AG2DRectTexture textureEsferaTubularOptionButton = AG2DRectTextureMake(0,224,32,32,1024,1024);

    /** Grey rounded box behind a tick. */
    public static AG2DRectTexture textureRectanguloGrisOvalado = AG2DRectTextureMake(32,224,82,60,1024,1024);

    /**
     * Nine pieces of the yellow panel, columns left to right, each column top to bottom, with the
     * corner and edge sizes of Tx.textureMenuBlue.
     */
    public static AG2DRectTexture[] textureMenuYellowArray = {
        AG2DRectTextureMake(114,224,44,37,1024,1024),
        AG2DRectTextureMake(114,261,44,5,1024,1024),
        AG2DRectTextureMake(114,266,44,37,1024,1024),

        AG2DRectTextureMake(158,224,4,37,1024,1024),
        AG2DRectTextureMake(158,261,4,5,1024,1024),
        AG2DRectTextureMake(158,266,4,37,1024,1024),

        AG2DRectTextureMake(162,224,44,37,1024,1024),
        AG2DRectTextureMake(162,261,44,5,1024,1024),
        AG2DRectTextureMake(162,266,44,37,1024,1024)
    };
    public static AG2DRectTexturesArray textureMenuYellow = AG2DRectTexturesArrayMake(9,textureMenuYellowArray);

    /**
     * Primary currency granted for one rewarded video; the rewarded-video product is worth 1
     * (AGMoneyManager).
     */
    public static int videoReward()
    {
        return 1;
    }
}
