/*
 * Renders chat messages as rows that each show either a driver bubble or a customer bubble. A
 * message counts as the driver's when its senderId equals userId. userId, language and
 * customerName are set from outside and passed into each bind. Assigning messages redraws the
 * whole list, and for driver messages bind also shows a sent or seen time.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemMessageBinding
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

class ChatAdapter : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * Replacing the list notifies the whole adapter, so callers need not notify it themselves.
     */
    var messages: LinkedList<Message> = LinkedList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Until this is set, every message with a non-empty senderId is shown as a customer message.
     */
    var userId: String = ""
    var language: String = "ar"
    var customerName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemMessageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_message, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), language, userId, customerName)
    }

    override fun getItemCount(): Int = messages.size

    private fun getItem(position: Int): Message = messages[position]

    class ViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: Message, language: String, userId: String, customerName: String) {

            binding.language = language
            binding.customerName = customerName
            // Applies language and customerName to the layout now instead of on the next frame, so
            // a recycled row does not briefly show values from its previous message.
            binding.executePendingBindings()

            // Any message not sent by the current user comes from the customer
            val isCustomer = userId != message.senderId

            // Both containers are set on every bind because a recycled holder keeps the visibility
            // from the last message it showed.
            binding.driverContainer.visibility = if (isCustomer) View.GONE else View.VISIBLE
            binding.customerContainer.visibility = if (isCustomer) View.VISIBLE else View.GONE

            if (!isCustomer)
                binding.driverContent.text = message.content
            else
                binding.customerContent.text = message.content

            // Locale.ENGLISH keeps the AM/PM marker in English whatever the device language. Times
            // use the device time zone, so a created time of 15:05 local time reads "3:05 PM".
            val formatter = SimpleDateFormat("h:mm a", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getDefault()
            if (!isCustomer) {
                // Seen takes precedence over created: when both are set, the seen time is shown.
                // Created alone gives the sent icon and time, and neither hides the status row.
                // The formatted time replaces the "(x)" placeholder in the string resource.
                if (message.seen == null && message.created != null) {
                    binding.sentSeenIcon.setImageResource(R.drawable.message_sent)
                    binding.sentSeen.text =
                        itemView.context.resources.getString(R.string.sent).replace(
                            "(x)",
                            formatter.format(message.created!!)
                        )
                    binding.sentSeenContainer.visibility = View.VISIBLE
                } else if (message.seen != null) {
                    binding.sentSeenIcon.setImageResource(R.drawable.message_seen)
                    binding.sentSeen.text =
                        itemView.context.resources.getString(R.string.seen).replace(
                            "(x)",
                            formatter.format(message.seen!!)
                        )
                    binding.sentSeenContainer.visibility = View.VISIBLE
                } else {
                    binding.sentSeenContainer.visibility = View.GONE
                }
            } else {
                // Customer messages never show the sent or seen status.
                binding.sentSeenContainer.visibility = View.GONE
            }
        }
    }
}
