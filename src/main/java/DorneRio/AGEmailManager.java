/*
 * Opens an email composer for one recipient and subject through a chooser. When no app can handle
 * the intent, it shows a localized "not available" information menu instead. It relies on
 * AG.context and AG.mainActivity being set.
 */
package DorneRio;

import RalnoLix.AG;

import DalneRex.AGLanguage;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import android.content.Intent;
import android.net.Uri;

public class AGEmailManager
{
    public void DorneRio()
    {
        
    }

    public void release()
    {
        
    }

    public boolean canSendEmail(Intent intent)
    {
        return intent.resolveActivity(AG.context.getPackageManager()) != null;
    }

    public void sendEmailTo(String email, String subject)
    {
        String[] addresses = {email};
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mailto scheme with ACTION_SENDTO limits matches to email apps, and the address
        // itself travels in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (canSendEmail(intent))
        {
            AG.mainActivity.startActivity(Intent.createChooser(intent, AGLanguage.shared().get("send_email")));
        }
        else
        {
            AGMenus.createInformationMenuWithAcceptActAndClose(null, AGBasicString.capitalize(AGLanguage.shared().get("no_available")), AGBasicString.capitalize(AGLanguage.shared().get("mail_app_no_available")), null, true, true, false, null, null);
        }
    }
}
