package IxreVio;

public class AGFrameCounter //Contador de Frames
{
	double timeToSecond; //Intervalo de Tiempo
	int frames; //Frames
    public double timeThisFrame;//tiempo que tardó el frame que se repite
	double previousTime;//Tiempo Anterior
	public long totalFrameCounter;
    public float timeSpeed;

	public AGFrameCounter(double ActualTimeInterval)
	{
		this.frames = 0;
		this.timeToSecond = 0;
		this.timeThisFrame = 0;
		this.previousTime = ActualTimeInterval;
		this.totalFrameCounter = 0;
		this.timeSpeed = 1.0f;
	}

	public void update(double ActualTimeInterval)
	{
		// The delta is capped before timeSpeed is applied, so a long stall between updates
		// advances by at most the cap instead of one large jump.
		this.timeThisFrame = ActualTimeInterval - this.previousTime;
		this.previousTime = ActualTimeInterval;

		if (this.timeThisFrame > 0.06599999964237213)
		{
			this.timeThisFrame = 0.06599999964237213;
		}

        // Scaling comes after the cap, so a timeSpeed above 1 can push timeThisFrame past the cap.
        this.timeThisFrame *= this.timeSpeed;
	}

	public void changeTimeSpeed(float value)
	{
		this.timeSpeed = value;
	}
}
